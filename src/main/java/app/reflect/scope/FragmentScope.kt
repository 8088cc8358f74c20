package app.reflect.scope

/** The declarations a package fragment makes visible. */
interface FragmentScope
