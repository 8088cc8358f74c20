/*
 * Builds one GatewayClient from the token manager and base URL and sends all 34 suspend methods to
 * that client's unavailable call, each passing its own name as the label. No method builds a path,
 * a body or headers. Every method is declared to return Nothing, so none can return normally, and
 * code after such a call at the caller's site never runs. The compiler treats each call as the end
 * of its branch. The methods differ only in how many parameters they declare, from none to three.
 */
package app.coroutine

import auth.AuthTokenManager

/**
 * The api-gateway client whose suspend calls the PipelineResume frames resume. The code names
 * neither the endpoints nor the answers of these calls, so each fails as the gateway having no
 * endpoint for it.
 */
class AdBreakManager(authTokenManager: AuthTokenManager, baseUrl: String) {
    /**
     * Created once per manager and shared by every method below. Each method reaches only its
     * unavailable call, so this client is the single place where their outcome is decided.
     */
    private val gateway = GatewayClient(authTokenManager, baseUrl)

    /**
     * The label is the method's exact name, including suffixes such as Alt and Big. Renaming a
     * method without changing its string leaves the two out of step.
     */
    suspend fun pipelineResumeA(): Nothing = gateway.unavailable("pipelineResumeA")
    suspend fun pipelineResumeB(): Nothing = gateway.unavailable("pipelineResumeB")
    suspend fun pipelineResumeC(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeC")
    suspend fun pipelineResumeD(): Nothing = gateway.unavailable("pipelineResumeD")
    suspend fun pipelineResumeE(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeE")
    suspend fun pipelineResumeF(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeF")
    suspend fun pipelineResumeG(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeG")
    suspend fun pipelineResumeH(): Nothing = gateway.unavailable("pipelineResumeH")
    suspend fun pipelineResumeI(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeI")
    suspend fun pipelineResumeIAlt(): Nothing = gateway.unavailable("pipelineResumeIAlt")
    suspend fun pipelineResumeJ(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeJ")
    suspend fun pipelineResumeJAlt(): Nothing = gateway.unavailable("pipelineResumeJAlt")
    suspend fun pipelineResumeK(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeK")
    suspend fun pipelineResumeKAlt(): Nothing = gateway.unavailable("pipelineResumeKAlt")
    suspend fun pipelineResumeL(): Nothing = gateway.unavailable("pipelineResumeL")
    suspend fun pipelineResumeLAlt(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeLAlt")
    suspend fun pipelineResumeM(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeM")
    suspend fun pipelineResumeMAlt(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeMAlt")
    suspend fun pipelineResumeN(): Nothing = gateway.unavailable("pipelineResumeN")
    suspend fun pipelineResumeNAlt(): Nothing = gateway.unavailable("pipelineResumeNAlt")
    suspend fun pipelineResumeO(): Nothing = gateway.unavailable("pipelineResumeO")
    suspend fun pipelineResumeOAlt(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeOAlt")
    suspend fun pipelineResumeP(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeP")
    suspend fun pipelineResumePAlt(argument1: Any?): Nothing = gateway.unavailable("pipelineResumePAlt")
    suspend fun pipelineResumeQ(): Nothing = gateway.unavailable("pipelineResumeQ")
    suspend fun pipelineResumeQAlt(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeQAlt")
    suspend fun pipelineResumeBigA(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeBigA")
    suspend fun pipelineResumeBigB(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeBigB")
    suspend fun pipelineResumeBigC(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeBigC")
    suspend fun pipelineResumeBigD(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeBigD")
    suspend fun pipelineResumeBigE(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeBigE")
    suspend fun pipelineResumeBigF(argument1: Any?, argument2: Any?): Nothing = gateway.unavailable("pipelineResumeBigF")
    /**
     * Because its result type is Nothing, a call to this method fits in an expression of any type,
     * such as the right side of an elvis operator.
     */
    suspend fun pipelineResumeBigG(argument1: Any?, argument2: Any?, argument3: Boolean): Nothing = gateway.unavailable("pipelineResumeBigG")
    suspend fun pipelineResumeBigH(argument1: Any?): Nothing = gateway.unavailable("pipelineResumeBigH")
}
