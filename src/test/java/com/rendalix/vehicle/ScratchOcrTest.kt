package com.rendalix.vehicle

import android.graphics.Bitmap
import com.rendalix.HostRunner
import com.rendalix.imageprocessing.scanner.ImageWithMetadata
import com.rendalix.imageprocessing.scanner.OfflineOcrScanner
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import pl.velrabex.carplatescanner.integrations.agplateapi.AgplateapiCarPlateOcrScanner
import pl.velrabex.carplatescanner.scan

@RunWith(HostRunner::class)
class ScratchOcrTest {
    @Test
    fun steps() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)
        System.out.println("STEP1 bitmap"); System.out.flush()
        val bytes = pl.velrabex.carplatescanner.bitMapToByteArray(bitmap)
        System.out.println("STEP2 bytes ${bytes.size}"); System.out.flush()
        val r = AgplateapiCarPlateOcrScanner("k").scan(bitmap)
        System.out.println("STEP3 online $r"); System.out.flush()
        val o = runCatching { runBlocking { OfflineOcrScanner().process(ImageWithMetadata(bitmap, 0)) } }
        System.out.println("STEP4 offline $o"); System.out.flush()
    }
}
