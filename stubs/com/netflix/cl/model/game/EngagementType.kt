// Stand-in for the client-logging library (com.netflix.cl): whether the user is engaged.
package com.netflix.cl.model.game

enum class EngagementType { active, inactive }
