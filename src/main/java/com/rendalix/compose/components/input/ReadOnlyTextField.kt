/*
 * Renders a text field that cannot be typed into but can be tapped. A read-only DefaultTextField
 * is drawn first, and a transparent Box the same size is laid over it to receive taps, which reach
 * onClick through rememberThrottledCallback. The preview shows it inside AppTheme with a dropdown
 * icon.
 */
package com.rendalix.compose.components.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.compose.theme.AppTheme
import com.rendalix.utils.rememberThrottledCallback

/**
 * Read-only text field.
 */
@Composable
fun ReadOnlyTextField(
    value: String,
    label: String? = null,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    /** 占位文本 */
    placeholder: String? = null,
    /**
     * 控制是否展示占位文本（默认：placeholder != null 才展示）。
     *
     * 业务里如果 value 为空时显示 placeholder（例如“点击选择分类”），可传 showPlaceholder = value.isBlank()
     */
    showPlaceholder: Boolean = placeholder != null,
    trailingIcon: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = defaultOutlinedTextFieldColors(),
    /** Shown under the field in the error style; null shows no error. */
    errorText: String? = null,
    isError: Boolean = errorText != null,
) {
    // 点击遮罩使用的 interactionSource，保持稳定实例避免重复创建
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier sizes and places this outer Box, and the overlay below matches the
    // Box's bounds.
    Box(modifier = modifier) {
        // The field shows only what the caller passes, because onValueChange does nothing and
        // readOnly is true. The placeholder reaches it only when showPlaceholder is true, so
        // placeholder "x" with showPlaceholder false passes null.
        DefaultTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            label = label,
            placeholder = placeholder?.takeIf { showPlaceholder },
            error = errorText,
            isError = isError,
            enabled = enabled,
            readOnly = true,
            trailingIcon = trailingIcon,
            colors = colors,
        )

        // 只读要拦截输入，但 onClick 要正常触发
        val scopedOnClick: () -> Unit = remember(onClick) { { onClick?.invoke() } }

        // The overlay is declared after the field, so it is drawn on top. matchParentSize
        // stretches it over the field without growing the Box. indication = null means no ripple
        // is drawn, and the clickable is disabled whenever onClick is null.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = onClick != null,
                    onClick = rememberThrottledCallback(scopedOnClick)
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReadOnlyTextFieldPreview() {
    AppTheme {
        // With no onClick the overlay's clickable is off. With no placeholder the default
        // showPlaceholder is false.
        ReadOnlyTextField(
            value = "成都",
            label = "位置",
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    modifier = Modifier.size(18.dp),
                    contentDescription = null,
                )
            }
        )
    }
}
