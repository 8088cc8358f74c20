// Stands in for R8's "Wc.E_2" (kotlin-reflect's internal PackageFragmentDescriptor).
package Wc

interface E_2
