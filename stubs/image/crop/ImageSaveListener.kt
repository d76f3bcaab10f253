// Stand-in for uCrop's ExifInfo (com.yalantis:ucrop, not served on Maven Central), relocated here
// as image.crop.ImageSaveListener: the crop parameters (image/crop/ImageSaveConfig) only carry it
// along; nothing here reads its members.
package image.crop

class ImageSaveListener
