/*
 * Names seventeen layout component kinds, and their declaration order fixes each ordinal.
 */
package unnamed;

public enum ComponentType {
   Section,
   Header,
   Carousel,
   ListCard,
   GridRow,
   Build,
   Top,
   Hero,
   PageHeading,
   PageTitle,
   PageFeature,
   PageCard,
   PagePhoto,
   PageSlideshow,
   PageStory,
   PageParagraph,
   PageButtons;
}
