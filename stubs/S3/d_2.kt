// Stands in for the R8-renamed androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest.
package S3

typealias d_2 = androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
