// Stand-in for the client-logging library (com.netflix.cl): session of a profile edit.
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.Session

class EditProfile(
    view: AppView?,
    profileGuid: String?,
    extra1: Any?,
    settings: ProfileSettings?,
    extra2: Any?,
    extra3: Any?,
) : Session(
    "view" to view,
    "profileGuid" to profileGuid,
    "extra1" to extra1,
    "settings" to settings,
    "extra2" to extra2,
    "extra3" to extra3,
)
