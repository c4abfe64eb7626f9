/*
 * Captures a signature on a pad, saves it as a rotated JPEG and returns the file path to the
 * caller. The save and clear buttons start disabled, the pad's signing callbacks enable them, and
 * clearing disables them again. Saving writes the file, publishes its path under REQUEST_KEY and
 * then navigates back whether or not the write succeeded.
 */
package com.rendalix.fragments.check_in.signature

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.databinding.FragmentSignatureBinding
import com.rendalix.fragments.scan_result.setupAutoUpdateMarginByInsets
import com.rendalix.utils.onBackPressed
import com.rendalix.utils.setResult
import com.github.gcacace.signaturepad.views.SignaturePad
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import pl.velrabex.imageprocessing.ImageUtils
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class SignatureFragment : Hilt_SignatureFragment(R.layout.fragment_signature) {

    companion object {
        /**
         * The key is a random UUID made once per process, so listeners must use this constant
         * rather than a copied string, and its value changes after a process restart.
         */
        val REQUEST_KEY: String = UUID.randomUUID().toString()

        fun newInstance() = SignatureFragment()
    }

    val binding by viewBinding(FragmentSignatureBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentRoot.setupAutoUpdateMarginByInsets(7, true, true)
        // Resets the pad and disables both buttons before any listener is attached, so saving an
        // empty pad is impossible from the start.
        clear()
        with(binding) {
            save.setOnSafeClickListener {
                onFinishStepClick()
            }
            clear.setOnSafeClickListener {
                clear()
            }
            back.setOnSafeClickListener {
                onBackPressed()
            }

            // Starting or finishing a stroke enables both buttons, and a clear disables them,
            // which keeps the buttons matched to whether the pad has content.
            signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
                override fun onStartSigning() {
                    clear.isEnabled = true
                    save.isEnabled = true
                }

                override fun onSigned() {
                    clear.isEnabled = true
                    save.isEnabled = true
                }

                override fun onClear() {
                    binding.clear.isEnabled = false
                    binding.save.isEnabled = false
                }
            })
        }
    }

    /**
     * Any exception from creating or writing the file is passed to MainActivity.handleException
     * when the host is a MainActivity and is otherwise dropped; back navigation runs in both
     * cases.
     */
    fun onFinishStepClick() {
        runCatching {
            setResult(getImageFile() ?: return)
        }.exceptionOrNull()?.let { (activity as? MainActivity)?.handleException(it) }
        onBackPressed()
    }

    @Throws(IOException::class)
    fun getImageFile(): File {
        // The timestamp goes into a name prefix such as JPEG_<yyyyMMdd_HHmmss>_, and
        // createTempFile adds random characters before .jpg, so two saves in the same second do
        // not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // If this is null, for example because the fragment is detached, createTempFile falls back
        // to the system temp directory.
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".jpg",
            storageDir
        )

        // The bitmap is rotated 90 degrees and written as a JPEG at quality 93; use closes the
        // stream even if compression throws.
        FileOutputStream(image).use { fos ->
            ImageUtils.rotate(binding.signaturePad.signatureBitmap, 90f).compress(Bitmap.CompressFormat.JPEG, 93, fos)
        }
        return image
    }

    private fun clear() {
        with(binding) {
            signaturePad.clearView()
            clear.isEnabled = false
            save.isEnabled = false
        }
    }

    /**
     * The same bundle is delivered twice, once through the FragmentManager result API and once
     * through the navigation helper, so a listener on either path receives the file path.
     */
    fun setResult(imageFile: File) {
        val result = bundleOf(
            REQUEST_KEY to imageFile.path
        )
        setFragmentResult(REQUEST_KEY, result)
        findNavController().setResult(REQUEST_KEY, result)
    }
}
