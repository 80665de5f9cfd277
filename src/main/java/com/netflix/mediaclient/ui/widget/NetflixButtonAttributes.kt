package com.netflix.mediaclient.ui.widget

/** The look of a NetflixButtonDrawable: colours, corner radius, stroke and ripple kind. */
data class NetflixButtonAttributes(
    val buttonColor: Int,
    val rippleColor: Int,
    val cornerRadius: Float,
    val strokeWidth: Int,
    val strokeColor: Int,
    val borderlessRipple: Boolean
)
