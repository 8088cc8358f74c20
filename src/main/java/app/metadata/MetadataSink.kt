package app.metadata

/** A metadata renderer's target: where the renderer's reports go. */
class MetadataSink(val output: Any?)
