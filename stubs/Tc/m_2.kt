// Stands in for R8's "Tc.m_2" (kotlin-reflect's internal StandardNames.FqNames): p ExtensionFunctionType, q ContextFunctionTypeParams, r ParameterName.
package Tc

object m_2 {
    @JvmField val p: Bd.f_2.FqName = Bd.f_2.FqName("kotlin.ExtensionFunctionType")
    @JvmField val q: Bd.f_2.FqName = Bd.f_2.FqName("kotlin.ContextFunctionTypeParams")
    @JvmField val r: Bd.f_2.FqName = Bd.f_2.FqName("kotlin.ParameterName")
}
