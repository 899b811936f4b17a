package kr.co.weltalio.amasia.model;

import java.io.Serializable;

/**
 * The body of the old user search (POST search). No caller builds one yet.
 */
public class SearchModel implements Serializable {
}
