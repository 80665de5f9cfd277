package com.netflix.games.achievements.uiInfra.api.models

/** Marker for holders the platform keeps for the lifetime of the game. */
interface ParseError
