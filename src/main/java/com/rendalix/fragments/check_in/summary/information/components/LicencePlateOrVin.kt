/*
 * Shows a vehicle's identity on the check-in summary: its licence plate, with the country code
 * beside it when known, or otherwise its VIN. The state overload only unpacks three fields and
 * hands them to the nullable-string overload, which chooses the card. Both cards share the padding
 * and bold centred style declared below, and every shown value is uppercased first.
 */
package com.rendalix.fragments.check_in.summary.information.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultCard2
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTypography
import com.rendalix.fragments.check_in.summary.information.VehicleSummaryState

/**
 * Shared by all three Text calls so the country, plate and VIN boxes match in padding and type.
 */
val textPaddings = PaddingValues(16.dp)
val textStyle: TextStyle = TextStyle(
    color = AppColors.grey5,
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppTypography.manropeFontFamily,
    letterSpacing = (-0.3).sp,
    textAlign = TextAlign.Center,
    lineHeight = 36.sp
)

/*
Shows Country Code & Licence Plate if present, otherwise Vin.
*/
@Composable
fun LicencePlateOrVin(vehicleState: VehicleSummaryState) {
    LicencePlateOrVin(
        vehicleState.licencePlateNumber,
        vehicleState.countryCode,
        vehicleState.vin
    )
}

@Composable
fun LicencePlateOrVin(licensePlate: String?, countryCode: String?, vin: String?) {
    // The plate wins whenever it is non-null, even if a VIN is also set, and an empty plate string
    // still counts as present. With both null nothing is drawn.
    if (licensePlate != null) {
        LicensePlateCard(countryCode, licensePlate)
    } else if (vin != null) {
        VinCard(vin)
    }
}

@Composable
fun LicensePlateCard(
    countryCode: String?,
    licensePlate: String,
) {
    // Intrinsic max height bounds the row to its tallest child's intrinsic height, so the country
    // box and plate box are measured against the same height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Without a country code the plate card is the row's only child.
        countryCode?.let {
            DefaultCard2 {
                Text(
                    text = countryCode.uppercase(),
                    modifier = Modifier.padding(textPaddings),
                    style = textStyle
                )
            }
        }
        DefaultCard {
            Text(
                text = licensePlate.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(textPaddings),
                style = textStyle
            )
        }
    }
}

@Composable
fun VinCard(
    vin: String,
) {
    DefaultCard {
        Text(
            text = vin.uppercase(),
            modifier = Modifier.padding(textPaddings),
            style = textStyle
        )
    }
}
