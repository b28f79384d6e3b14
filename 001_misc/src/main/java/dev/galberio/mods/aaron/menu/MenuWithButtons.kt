package dev.galberio.mods.aaron.menu

/**
 * A menu whose buttons are pressed on the client and handled on the server (ClientClickedMenuButton).
 */
interface MenuWithButtons {

    fun handleButtonPressed(buttonId: Int)

}
