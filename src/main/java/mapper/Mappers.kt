package mapper

/** Maps backend responses, contents and items to the app's models. */
class ResponseMapper

class ContentMapper

class ItemMapper
