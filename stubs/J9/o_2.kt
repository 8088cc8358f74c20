// Stands in for the Uri serializer object as named by an R8-merged serializer factory.
package J9

import android.net.Uri
import kotlinx.serialization.KSerializer

val o_2: KSerializer<Uri> get() = app.serializers.UriSerializer
