package image

/** An image request under the name the cards use. */
typealias ImageModel = app.image.ImageRequest
