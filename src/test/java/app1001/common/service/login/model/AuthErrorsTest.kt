/*
 * Checks the getError lookups of the auth error types. The listed HTTP statuses map to each type's
 * own singleton, compared by identity with assertSame, and other statuses map to
 * AuthApiError.UnknownError.
 */
package app1001.common.service.login.model

import io.ktor.http.HttpStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AuthErrorsTest {

    @Test
    fun statusesMapToTheirErrors() {
        assertSame(AuthPasswordError.InvalidPassword, AuthPasswordError.getError(HttpStatusCode.Unauthorized))
        assertSame(AuthPasswordError.UserNotFound, AuthPasswordError.getError(HttpStatusCode.NotFound))
        assertSame(AuthStateError.BadRequest, AuthStateError.getError(HttpStatusCode.BadRequest))
        assertSame(AuthLogoutError.Unauthorized, AuthLogoutError.getError(HttpStatusCode.Unauthorized))
        assertSame(AuthPasswordRegexError.InternalServerError, AuthPasswordRegexError.getError(HttpStatusCode.InternalServerError))
    }

    @Test
    fun otherStatusesAreUnknown() {
        assertSame(AuthApiError.UnknownError, AuthPasswordError.getError(HttpStatusCode.Forbidden))
        // BadRequest is known to AuthStateError but not to AuthPasswordRegexError, so each type
        // resolves statuses by its own table.
        assertSame(AuthApiError.UnknownError, AuthPasswordRegexError.getError(HttpStatusCode.BadRequest))
        assertSame(AuthApiError.UnknownError, AuthLogoutError.getError(HttpStatusCode.NotFound))
    }

    @Test
    fun aBadPasswordRequestShowsTheServerErrorText() {
        // AuthPasswordError.BadRequest shows the internal-server error text as its message
        // resource.
        assertEquals(R.string.error_internal_server, AuthPasswordError.BadRequest.resMessage)
    }
}
