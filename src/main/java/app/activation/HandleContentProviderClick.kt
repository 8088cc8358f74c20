/*
 * Click event carrying the metadata of the tapped content provider.
 */
package app.activation

import app1001.common.domain.model.isp.ContentProviderMetadata

internal data class HandleContentProviderClick(val contentProviderMetadata: ContentProviderMetadata) : ViewEvent
