// Stands in for kotlinx.serialization.internal.GeneratedSerializer under its R8 name.
@file:OptIn(InternalSerializationApi::class)

package se

import kotlinx.serialization.InternalSerializationApi

typealias E_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
