package metadata

/** Resolves the metadata of media items. */
interface MetadataResolver
