package images

import app1001.common.domain.model.Image

/** The image of [type] in the list; the first image when there is none of that type, an empty one when the list is empty. */
fun List<Image>.findByType(type: Image.Type): Image = firstOrNull { it.type == type } ?: firstOrNull() ?: Image(type)
