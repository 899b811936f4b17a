package com.weltalio.model.response

/**
 * The purchased albums come as a JSON array of the same items as an album list.
 */
class GalleryPurchasedListResponse : ArrayList<GalleryAlbumListItem>()
