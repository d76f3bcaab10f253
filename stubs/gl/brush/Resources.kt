// Stand-in names for the GL photo-editing library's resources as the brush package names them
// (brush.ResourceBrush, brush.ImageResource): the same types as resource.ResourceBrush/ImageResource.
package brush

typealias ResourceBrush = resource.ResourceBrush
typealias ImageResource = resource.ImageResource
