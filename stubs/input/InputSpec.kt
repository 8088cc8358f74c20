// Stands in for the input description that FeatureHook's sink factory receives (an R8-merged library type, unidentified): what a sink is made for.
package input

class InputSpec(val description: String?)
