// Stand-in for Microsoft Clarity's display model (com.microsoft.clarity:clarity, not served here): the
// vertices record that com.bumptech.glide.d_2's readers return; it carries nothing here.
package com.microsoft.clarity.models.display.common

class Vertices
