/*
 * Hosts a Compose linear progress indicator inside a FrameLayout so view-based layouts can show
 * it. The indicator reads percent through its progress lambda, so assigning percent redraws it
 * without calling setContent again.
 */
package com.rendalix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.rendalix.fragments.services.damages.components.DefaultLinearProgressIndicator

class ProgressBottomView : FrameLayout {

    val composeView = ComposeView(context)
    /**
     * Snapshot float state, read lazily inside the progress lambda.
     */
    var percent by mutableFloatStateOf(0f)

    constructor(context: Context) : super(context) {
        addView(composeView)
        setupComposeView()
    }

    /**
     * Delegates with defStyle 0, so the child is added and set up once, by the three-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle : Int) : super(context, attrs, defStyle) {
        addView(composeView)
        setupComposeView()
    }

    fun setupComposeView() {
        composeView.setContent {
            DefaultLinearProgressIndicator(
                progress = { percent },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
