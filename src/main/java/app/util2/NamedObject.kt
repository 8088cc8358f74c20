package app.util2

import reflection.Named

/** An object that is known by its name. */
interface NamedObject : Named
