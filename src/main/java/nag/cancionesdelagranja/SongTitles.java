/*
 * Holds the 30 song titles as package-private fields numbered 0 to 29. Each number is both the row
 * position in MainActivity's list and the index Cancion maps to a title and a raw audio resource,
 * so adding or reordering titles means changing the list array and both of Cancion's switches
 * together.
 */
package nag.cancionesdelagranja;

public class SongTitles {

    /**
     * Titles are kept as written, accents included; the list shows them unchanged and Cancion
     * upper-cases them for its heading.
     */
    String songTitle0 = "El gallo y la pata";
    String songTitle1 = "El pollito Pío";
    String songTitle2 = "La gallina Turuleca";
    String songTitle3 = "La vaca lechera";
    String songTitle4 = "Seis patitos cantan";
    String songTitle5 = "La vaca Lola";
    String songTitle6 = "El lorito Pepe";
    String songTitle7 = "Gaita Pajarona";
    String songTitle8 = "Susanita";
    String songTitle9 = "Señora vaca";
    String songTitle10 = "Caballo verde";
    String songTitle11 = "Queridos conejos";
    String songTitle12 = "Incy Wincy araña";
    String songTitle13 = "Percheron";
    String songTitle14 = "La chancha se fue a pasear";
    String songTitle15 = "El sapo Pepe";
    String songTitle16 = "Ronda de los conejos";
    String songTitle17 = "La pulga aventurera";
    String songTitle18 = "Pato, pato, pato";
    String songTitle19 = "La cucaracha";
    String songTitle20 = "La gallina Bataraza";
    String songTitle21 = "La rana";
    String songTitle22 = "El pavo y la pava";
    String songTitle23 = "Pajaritos a bailar";
    String songTitle24 = "El pinguino y la gallina";
    String songTitle25 = "La gata";
    String songTitle26 = "Los tres chanchitos";
    String songTitle27 = "Crocki crocki";
    String songTitle28 = "Pollito amarillito";
    String songTitle29 = "El gato Pinto";

}
