/*
 * Copies an SMS-send response from the service model into the domain SendSMSResponse field by
 * field, with no shared state.
 */
package app.mapper

import app1001.common.domain.model.login.Lookup
import app1001.common.domain.model.login.SendCodeAttempt
import app1001.common.domain.model.login.SendSMSResponse
import app1001.common.service.login.model.TwilioSendSMSResponse

class TwilioSmsMapper {
fun toSendSmsResponse(response: TwilioSendSMSResponse): SendSMSResponse {
    return SendSMSResponse(
        sid = response.sid,
        serviceSid = response.serviceSid,
        accountSid = response.accountSid,
        to = response.to,
        channel = response.channel,
        status = response.status,
        valid = response.valid,
        lookup = Lookup(
            carrier = response.lookup?.carrier
        ),
        amount = response.amount,
        payee = response.payee,
        sendCodeAttempts = response.sendCodeAttempts.map {
            SendCodeAttempt(
                attemptSID = it.attemptSID,
                channel = it.channel,
                time = it.time
            )
        } ,
        dateCreated = response.dateCreated?:"",
        dateUpdated = response.dateUpdated?:"",
        url = response.url?:""
    )
}
}
