package app.model

/** The member categories that the home's category icons stand for, in the order they show. */
enum class CategoryType {
    NEW, JOB, AGE, PURPOSE, STYLE, INTEREST, PERSONALITY, AREA
}
