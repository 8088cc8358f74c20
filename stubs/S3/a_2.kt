// Stands in for the R8-renamed androidx.privacysandbox.ads.adservices.measurement.DeletionRequest.
package S3

typealias a_2 = androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
