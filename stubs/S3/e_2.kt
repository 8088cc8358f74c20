// Stands in for the R8-renamed androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest.
package S3

typealias e_2 = androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
