package valsano.image

/** How the image picker loads the images it shows. */
class ImageLoader
