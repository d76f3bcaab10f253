package app.billing2

/**
 * The values behind Settings, which the program keeps hidden; none is decoded here. Each getter
 * that fills a Settings field reads the system property named after that field ("imagine.settingU"
 * for settingU, the generation server's address; "imagine.settingS" for settingS, the address that
 * the catalogue images are read from), and gives "" when it is not set. Getters 26 to 29 are the
 * top bar's do-nothing defaults.
 */
class ConfigValueGetter(private val property: String?) : () -> Any? {
    override fun invoke(): Any? = property?.let { System.getProperty(it) } ?: ""

    companion object {
        @JvmField val getter0 = ConfigValueGetter(null)
        @JvmField val getter1 = ConfigValueGetter("imagine.settingC")
        @JvmField val getter2 = ConfigValueGetter("imagine.settingD")
        @JvmField val getter3 = ConfigValueGetter("imagine.settingE")
        @JvmField val getter4 = ConfigValueGetter("imagine.settingF")
        @JvmField val getter5 = ConfigValueGetter(null)
        @JvmField val getter6 = ConfigValueGetter(null)
        @JvmField val getter7 = ConfigValueGetter("imagine.settingG")
        @JvmField val getter8 = ConfigValueGetter("imagine.settingH")
        @JvmField val getter9 = ConfigValueGetter("imagine.settingI")
        @JvmField val getter10 = ConfigValueGetter("imagine.settingJ")
        @JvmField val getter11 = ConfigValueGetter("imagine.settingK")
        @JvmField val getter12 = ConfigValueGetter("imagine.settingL")
        @JvmField val getter13 = ConfigValueGetter("imagine.settingM")
        @JvmField val getter14 = ConfigValueGetter("imagine.settingN")
        @JvmField val getter15 = ConfigValueGetter("imagine.settingO")
        @JvmField val getter16 = ConfigValueGetter("imagine.settingP")
        @JvmField val getter17 = ConfigValueGetter(null)
        @JvmField val getter18 = ConfigValueGetter(null)
        @JvmField val getter19 = ConfigValueGetter("imagine.settingQ")
        @JvmField val getter20 = ConfigValueGetter("imagine.settingR")
        @JvmField val getter21 = ConfigValueGetter("imagine.settingS")
        @JvmField val getter22 = ConfigValueGetter("imagine.settingT")
        @JvmField val getter23 = ConfigValueGetter("imagine.settingU")
        @JvmField val getter26: () -> Unit = {}
        @JvmField val getter27: () -> Unit = {}
        @JvmField val getter28: () -> Unit = {}
        @JvmField val getter29: () -> Unit = {}
    }
}
