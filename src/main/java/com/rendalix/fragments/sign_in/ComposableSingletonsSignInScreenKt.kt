/*
 * Keeps two composable lambdas as object-level values, so each is created once and reused. The
 * first draws a header sized from the scaffold padding it receives. The second renders the sign-in
 * content from SignInForm.mocked with empty callbacks, so no input has any effect.
 */
package com.rendalix.fragments.sign_in

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.theme.AppColors

/**
 * The suppressed checks are lint naming and style rules only and do not change runtime behaviour.
 */
@Suppress("ComposableLambdaParameterNaming", "UtilityClassWithPublicConstructor")
object ComposableSingletonsSignInScreenKt {

    // Launcher-coloured header with the centred logo, placed inside the scaffold padding
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit =
        { contentPadding ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.70f)
                    .padding(contentPadding)
                    .background(AppColors.launcherBackground),
                contentAlignment = Alignment.TopStart,
            ) {
                // The box takes 70% of the available height before padding, so 1000 px gives 700
                // px. Padding comes before background, so the colour fills only the inset area.
                // The logo is capped at 80 dp and centred despite the box's TopStart alignment.
                Image(
                    modifier = Modifier
                        .heightIn(max = 80.dp)
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = null,
                )
            }
        }

    // Sign-in content with the mocked form and no-op callbacks
    internal val `lambda-2`: @Composable () -> Unit =
        {
            SignInScreenContent(SignInForm.mocked, {}, {})
        }
}
