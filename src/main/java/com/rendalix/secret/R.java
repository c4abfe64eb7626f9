package com.rendalix.secret;

public final class R {
}
