package com.netflix.nfgsdk.databinding

/** The games menu binding under the name the menu view uses. */
typealias GamesMenuBinding = GamesMenuLayoutBinding
