// Stands in for the Facebook SDK's instrument report storage (InstrumentUtility) under the name the app's code gives it: one JSON file a report in the app's cache, sent to the Graph API.
package reports

typealias ReportStore = storage.ReportStorage
