package upscale

/**
 * The batch upscale's data source as the view models and the DI (index 15) name it; its one
 * implementation is app.data.scaling.ZipDependencies, which the callers cast to.
 */
interface BatchUpscaleRepository
