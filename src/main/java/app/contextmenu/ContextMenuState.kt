package app.contextmenu
