// Stand-in for the client-logging library (com.netflix.cl): a screen or view of the app.
package com.netflix.cl.model

enum class AppView { achievementUnlockedNotification, achievementsList, editPublicHandle, gameNetflixAccessButton, letsPlayButton, ngdpUi }
