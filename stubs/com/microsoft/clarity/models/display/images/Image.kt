// Stand-in for Microsoft Clarity's display model (com.microsoft.clarity:clarity, not served here): the
// image record that the picture decoders (com.bumptech.glide.c_2) return; it carries nothing here.
package com.microsoft.clarity.models.display.images

class Image
