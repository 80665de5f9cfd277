// Stand-in for the client-logging library (com.netflix.cl): a command the user or the game gave.
package com.netflix.cl.model

enum class CommandValue { HideCommand, SelectCommand, ShowCommand }
