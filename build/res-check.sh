#!/usr/bin/env bash
# Links src/main/res and the manifest into a scratch folder (not target/), to check resources
# without touching the build that others are compiling.
cd "$(dirname "$0")/.." || exit 1
scratch=$(mktemp -d /tmp/res-check.XXXX)
python3 build/resources.py --project "$PWD" --target "$scratch" --aapt2 /usr/bin/aapt2 \
  --framework /usr/share/android-framework-res/framework-res.apk --min-sdk 24 --target-sdk 34 \
  $(cat target/aar-dirs.txt) && echo "resources OK (R.txt in $scratch/res-build/R.txt)"
