/*
 * Turns each Netflix access button UI moment into one analytics event sent through
 * Logger.logEvent. The moments are a show or hide request, the button being presented, and an API
 * error. Each method builds its event and logs it right away, keeping no state between calls.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.cl.model.game.ErrorType

/**
 * Sends UI related events of the Netflix access button to the Netflix logger.
 */
object SdkUICLImpl : SdkUICL {

    /**
     * Records a show request as a NetflixAccessButtonRequest with ShowCommand. SdkUiImpl calls it
     * only after the menu reports it is ready.
     */
    override fun logShowNetflixAccessButtonApi() {
        Logger.logEvent(
                NetflixAccessButtonRequest(
                        command = CommandValue.ShowCommand
                )
        )
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(
                Presented(AppView.gameNetflixAccessButton, false, null)
        )
    }

    override fun logHideNetflixAccessButtonApi() {
        Logger.logEvent(
                NetflixAccessButtonRequest(
                        command = CommandValue.HideCommand
                )
        )
    }

    /**
     * The message becomes the ErrorDetails text, and a null gamePlaySessionId is passed on
     * unchanged as gameSessionId.
     */
    override fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?) {
        Logger.logEvent(
                ErrorOccurred(
                        errorType = ErrorType.netflixAccessButtonApi,
                        errorDetails = ErrorDetails(message, null, false, null, null),
                        gameSessionId = gamePlaySessionId
                )
        )
    }

}
