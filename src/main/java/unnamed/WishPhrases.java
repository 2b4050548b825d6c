/*
 * Holds two fixed lists of short good-wish phrases, one in Russian and one in English, and returns
 * one of them chosen at random. randomWish picks the list from the language tag of the
 * Localization it is given, then draws a uniformly random index with Kotlin's default Random and
 * returns the phrase at that index. The two lists are static and shared by every call, and nothing
 * else is stored between calls, so no setup or call order is needed.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

// Wish phrases per language; one is picked at random.
public abstract class WishPhrases {

    /**
     * Russian phrases, 100 entries, built with Kotlin's listOf and held in a raw List. Elements
     * therefore come back as Object, which is why randomWish casts the picked element to String.
     * This list is used only when the language tag is exactly "ru".
     */
    public static final List russianWishes = CollectionsKt.listOf(
        "Пусть день сложится лучше, чем планировалось",
        "Сегодня хороший день, чтобы начать",
        "Пусть кофе будет крепким, а утро добрым",
        "Всё получится, даже если пока не похоже",
        "Пусть в этот день случится что-то хорошее",
        "Улыбка идёт вам больше, чем любой фильтр",
        "Пусть удача сядет рядом и останется",
        "Сегодня можно немного себя побаловать",
        "Пусть дорога домой будет лёгкой",
        "Желаем тёплых людей рядом",
        "Пусть планы сбываются раньше срока",
        "Хорошего настроения без повода",
        "Пусть мелочи радуют весь день",
        "Вы сегодня отлично выглядите",
        "Пусть вечер будет спокойным",
        "Желаем времени на себя",
        "Пусть новости будут только хорошими",
        "Сегодня ваш день, пользуйтесь",
        "Пусть всё важное успеется",
        "Немного волшебства уже в пути",
        "Пусть на душе будет легко",
        "Желаем вкусной еды и хорошей компании",
        "Пусть сложное окажется простым",
        "Сохраните этот чек на удачу",
        "Пусть завтра будет ещё лучше",
        "Желаем крепкого сна и бодрого утра",
        "Пусть в кармане всегда будет на мороженое",
        "Сегодня отличный день для маленькой победы",
        "Пусть встречи будут приятными",
        "Желаем много света и мало спешки",
        "Пусть музыка играет та самая",
        "Хорошей погоды внутри",
        "Пусть смех будет громким",
        "Желаем повода для гордости",
        "Пусть всё идёт своим чередом",
        "Сегодня можно никуда не торопиться",
        "Пусть рядом будут те, кто дорог",
        "Желаем лёгкости в делах",
        "Пусть каждый шаг будет в нужную сторону",
        "Хорошего аппетита и хорошего дня",
        "Пусть мечты не ждут очереди",
        "Желаем смелости на один шаг больше",
        "Пусть сюрпризы будут только приятными",
        "Сегодня отличный день, чтобы отдохнуть",
        "Пусть вас ждут дома",
        "Желаем тишины, когда она нужна",
        "Пусть кофе не остывает",
        "Хороших разговоров и добрых вестей",
        "Пусть получится с первого раза",
        "Желаем поводов для улыбки",
        "Пусть неделя будет короткой, а выходные длинными",
        "Вы сегодня молодец",
        "Пусть в голове будет ясно",
        "Желаем приключений по размеру",
        "Пусть любимое дело приносит радость",
        "Хорошей дороги, куда бы вы ни шли",
        "Пусть всё лишнее останется позади",
        "Желаем сил и спокойствия",
        "Пусть день будет вкусным",
        "Сегодня можно загадать желание",
        "Пусть везёт в мелочах",
        "Желаем чистого неба",
        "Пусть рядом будет кто-то тёплый",
        "Хорошего вечера и доброй ночи",
        "Пусть работа будет в удовольствие",
        "Желаем времени на любимое",
        "Пусть телефон заряжен, а планы ясны",
        "Сегодня отличный день для доброго дела",
        "Пусть сбудется то, о чём молчите",
        "Желаем лёгкого сердца",
        "Пусть сегодня будет ваш любимый день",
        "Хорошей истории на вечер",
        "Пусть дом ждёт с теплом",
        "Желаем удачных совпадений",
        "Пусть всё будет вовремя",
        "Сегодня можно гордиться собой",
        "Пусть добро возвращается",
        "Желаем вдохновения на ровном месте",
        "Пусть в жизни будет больше да, чем нет",
        "Хорошего кофе и хороших людей",
        "Пусть путь будет интересным",
        "Желаем спокойных мыслей",
        "Пусть удаётся главное",
        "Сегодня отличный день для начала",
        "Пусть будет за что сказать спасибо",
        "Желаем много маленьких радостей",
        "Пусть сложится как надо",
        "Хорошего дня и мягкой посадки",
        "Пусть вас слышат",
        "Желаем свободного вечера",
        "Пусть каждый день будет чуть теплее",
        "Сегодня можно всё успеть",
        "Пусть рядом будет смех",
        "Желаем красивых видов",
        "Пусть дела складываются сами",
        "Хороших новостей уже завтра",
        "Пусть будет повод вернуться",
        "Желаем уюта и покоя",
        "Пусть всё задуманное случится",
        "Спасибо, что заглянули"
    );

    /**
     * English phrases, also 100 entries, kept in the same order as the Russian list so that a
     * given index gives the matching wish in either language. This list is the fallback for every
     * language tag other than "ru", including tags that only start with "ru".
     */
    public static final List englishWishes = CollectionsKt.listOf(
        "May today go better than planned",
        "Today is a good day to begin",
        "Strong coffee and a kind morning to you",
        "It will work out, even if it does not look like it yet",
        "May something good happen today",
        "Your smile beats any filter",
        "May luck sit down beside you and stay",
        "Today is a fine day to treat yourself",
        "May the way home be easy",
        "Wishing you warm people nearby",
        "May your plans arrive ahead of schedule",
        "Good mood, no reason required",
        "May small things make you happy all day",
        "You look great today",
        "May your evening be calm",
        "Wishing you time for yourself",
        "May the news be only good",
        "Today is yours, use it well",
        "May everything important fit into the day",
        "A little magic is already on the way",
        "May your heart feel light",
        "Good food and good company to you",
        "May the hard part turn out simple",
        "Keep this receipt for luck",
        "May tomorrow be even better",
        "Sound sleep and a bright morning to you",
        "May there always be change for ice cream",
        "A great day for a small victory",
        "May your meetings be pleasant",
        "Wishing you more light and less hurry",
        "May the right song be playing",
        "Fair weather on the inside",
        "May the laughter be loud",
        "Wishing you a reason to be proud",
        "May things take their own good course",
        "Today you may take your time",
        "May the ones you love be close",
        "Wishing you ease in everything",
        "May every step go the right way",
        "Good appetite and a good day",
        "May your dreams skip the queue",
        "Wishing you one step more courage",
        "May the surprises all be kind",
        "A perfect day to rest",
        "May someone be waiting for you at home",
        "Wishing you quiet when you need it",
        "May your coffee stay warm",
        "Good talks and kind news to you",
        "May it work on the first try",
        "Wishing you reasons to smile",
        "May the week be short and the weekend long",
        "You did well today",
        "May your head stay clear",
        "Wishing you adventures your size",
        "May the work you love bring you joy",
        "Safe travels, wherever you are going",
        "May everything extra stay behind",
        "Wishing you strength and calm",
        "May your day be delicious",
        "Today is a good day to make a wish",
        "May luck find you in small things",
        "Wishing you clear skies",
        "May someone warm be near",
        "Good evening and a gentle night",
        "May your work feel like a pleasure",
        "Wishing you time for what you love",
        "Full battery and clear plans to you",
        "A great day for a kind deed",
        "May the quiet wish come true",
        "Wishing you a light heart",
        "May today be your favourite day",
        "A good story for the evening",
        "May home greet you warmly",
        "Wishing you lucky coincidences",
        "May everything come in time",
        "Today you may be proud of yourself",
        "May kindness find its way back",
        "Wishing you inspiration out of nowhere",
        "May there be more yes than no",
        "Good coffee and good people to you",
        "May the road be interesting",
        "Wishing you peaceful thoughts",
        "May the main thing go well",
        "A great day to start",
        "May there be something to be thankful for",
        "Wishing you many small joys",
        "May it all fall into place",
        "Good day and a soft landing",
        "May you be heard",
        "Wishing you a free evening",
        "May every day be a little warmer",
        "Today you can get it all done",
        "May there be laughter close by",
        "Wishing you beautiful views",
        "May things sort themselves out",
        "Good news as soon as tomorrow",
        "May there be a reason to come back",
        "Wishing you comfort and quiet",
        "May everything you planned happen",
        "Thank you for stopping by"
    );

    /**
     * Returns one phrase in the caller's language, or in English if that language is not Russian.
     * It reads only the language tag from the Localization argument and keeps no state, so
     * repeated calls are independent draws and the same phrase can come back twice in a row.
     */
    public static String randomWish(Localization orig) {
        // The match is an exact, case-sensitive string comparison. "ru" selects Russian, while
        // "ru-RU", "RU" or "en" all fall through to English. A null tag would make the equals call
        // throw NullPointerException before any list is chosen.
        List options = orig.toLanguageTag().equals("ru")
            ? russianWishes
            : englishWishes;
        // Guards the draw, because nextInt needs a positive bound and an empty list has no phrase
        // to return. Both lists above are non-empty, so with them as defined this branch is the
        // one taken.
        if (!options.isEmpty()) {
            // The size is read from the chosen list, so adding or removing phrases in either list
            // changes the range of the draw without any other edit.
            int size = options.size();
            // nextInt(size) returns a value from 0 up to size - 1. With 100 entries the index runs
            // 0 to 99 and each phrase has the same chance of about one in a hundred. The String
            // cast is needed because the list is raw.
            return (String) options.get(Random.Default.nextInt(size));
        }
        // Reached only if the chosen list is empty. The method then fails with
        // NoSuchElementException instead of returning null, so callers never receive a missing
        // phrase.
        throw new NoSuchElementException("Collection is empty.");
    }
}
