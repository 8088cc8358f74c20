package app.di.factory

/**
 * The app component's side of the application's injection: BaseApplication reads the
 * component's providers into the fields the application declares.
 */
interface AppInjector
