package app.main.handlers

/** The main screen's purchase switch; the main screen is handed it and calls none of its members. */
class PurchaseToggleHandler
