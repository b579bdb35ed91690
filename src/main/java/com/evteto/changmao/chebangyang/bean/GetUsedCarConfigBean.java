/*
 * Holds one parsed car configuration as plain mutable holders. The outer object wraps a single
 * result object, which carries five String fields and fifteen nested section objects, each a flat
 * set of String fields with getters and setters. Reading a value takes two or three calls, such as
 * getResult().getEngine().getMaxpower(), and any section is null if it was never set. No member
 * converts, checks or formats anything; every leaf, including those that look numeric, is stored
 * and returned as the same String. The nested classes are static, so each section can be built and
 * filled on its own before being set on a result.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the car configuration request (参数配置), read by ParameterActivity. Every value is shown as
 * text.
 */
public class GetUsedCarConfigBean {

    /**
     * The outer object's only field. It is named result, unlike the data field on the other reply
     * holders in this document, so reading code must call getResult, which returns null until
     * setResult runs.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole result tree and merges nothing. A partly filled result passed in
     * overwrites every section held before.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The result object.
     */
    public static class ResultBean {

        /**
         * name, price, productionstate, salestate and sizetype are the five flat Strings on the
         * result; the other fifteen fields are section objects.
         */
        private String name;
        /**
         * basic comes first in field order, while its class is declared last. The order in which
         * nested classes are declared has no effect on how they are filled or read.
         */
        private BasicBean basic;
        /**
         * This price is separate from the price inside BasicBean. The two fields can hold
         * different text, and updating one leaves the other unchanged, so choose one source when
         * showing a price.
         */
        private String price;
        private String productionstate;
        private String salestate;
        private String sizetype;
        private BodyBean body;
        /**
         * The engine section holds the largest group of fields. Reading any of them first needs
         * this field to be non-null.
         */
        private EngineBean engine;
        /**
         * This field holds a GearboxBean whose own String field is also named gearbox, so the text
         * is read as getResult().getGearbox().getGearbox(). BasicBean has a third, separate
         * gearbox String.
         */
        private GearboxBean gearbox;
        private ChassisbrakeBean chassisbrake;
        private SafeBean safe;
        private WheelBean wheel;
        private DrivingauxiliaryBean drivingauxiliary;
        private DoormirrorBean doormirror;
        private LightBean light;
        private InternalconfigBean internalconfig;
        private SeatBean seat;
        private EntcomBean entcom;
        private AircondrefrigeratorBean aircondrefrigerator;
        /**
         * actualtest is the last section field. Like every section field it starts null, so each
         * getter call on it needs a null check first.
         */
        private ActualtestBean actualtest;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProductionstate() {
            return productionstate;
        }

        public void setProductionstate(String productionstate) {
            this.productionstate = productionstate;
        }

        public String getSalestate() {
            return salestate;
        }

        public void setSalestate(String salestate) {
            this.salestate = salestate;
        }

        public String getSizetype() {
            return sizetype;
        }

        public void setSizetype(String sizetype) {
            this.sizetype = sizetype;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public EngineBean getEngine() {
            return engine;
        }

        public void setEngine(EngineBean engine) {
            this.engine = engine;
        }

        public GearboxBean getGearbox() {
            return gearbox;
        }

        public void setGearbox(GearboxBean gearbox) {
            this.gearbox = gearbox;
        }

        public ChassisbrakeBean getChassisbrake() {
            return chassisbrake;
        }

        public void setChassisbrake(ChassisbrakeBean chassisbrake) {
            this.chassisbrake = chassisbrake;
        }

        public SafeBean getSafe() {
            return safe;
        }

        public void setSafe(SafeBean safe) {
            this.safe = safe;
        }

        public WheelBean getWheel() {
            return wheel;
        }

        public void setWheel(WheelBean wheel) {
            this.wheel = wheel;
        }

        public DrivingauxiliaryBean getDrivingauxiliary() {
            return drivingauxiliary;
        }

        public void setDrivingauxiliary(DrivingauxiliaryBean drivingauxiliary) {
            this.drivingauxiliary = drivingauxiliary;
        }

        public DoormirrorBean getDoormirror() {
            return doormirror;
        }

        public void setDoormirror(DoormirrorBean doormirror) {
            this.doormirror = doormirror;
        }

        public LightBean getLight() {
            return light;
        }

        public void setLight(LightBean light) {
            this.light = light;
        }

        public InternalconfigBean getInternalconfig() {
            return internalconfig;
        }

        public void setInternalconfig(InternalconfigBean internalconfig) {
            this.internalconfig = internalconfig;
        }

        public SeatBean getSeat() {
            return seat;
        }

        public void setSeat(SeatBean seat) {
            this.seat = seat;
        }

        public EntcomBean getEntcom() {
            return entcom;
        }

        public void setEntcom(EntcomBean entcom) {
            this.entcom = entcom;
        }

        public AircondrefrigeratorBean getAircondrefrigerator() {
            return aircondrefrigerator;
        }

        public void setAircondrefrigerator(AircondrefrigeratorBean aircondrefrigerator) {
            this.aircondrefrigerator = aircondrefrigerator;
        }

        public ActualtestBean getActualtest() {
            return actualtest;
        }

        public void setActualtest(ActualtestBean actualtest) {
            this.actualtest = actualtest;
        }

        /**
         * The actualtest object.
         */
        public static class ActualtestBean {

            /**
             * Separate from officialaccelerationtime100 and testaccelerationtime100 in BasicBean.
             * None of the three is copied from another, so they can disagree.
             */
            private String accelerationtime100;
            /**
             * Stored as text. Comparing cars by this value needs parsing first, and the caller
             * must handle a null or non-numeric value.
             */
            private String brakingdistance;

            public String getAccelerationtime100() {
                return accelerationtime100;
            }

            public void setAccelerationtime100(String accelerationtime100) {
                this.accelerationtime100 = accelerationtime100;
            }

            public String getBrakingdistance() {
                return brakingdistance;
            }

            public void setBrakingdistance(String brakingdistance) {
                this.brakingdistance = brakingdistance;
            }
        }

        /**
         * The aircondrefrigerator object.
         */
        public static class AircondrefrigeratorBean {

            /**
             * The seven fields of this section are independent Strings. A value in
             * rearairconditioning places no constraint on reardischargeoutlet or any other field.
             */
            private String airconditioningcontrolmode;
            private String tempzonecontrol;
            private String rearairconditioning;
            private String reardischargeoutlet;
            private String airconditioning;
            private String airpurifyingdevice;
            /**
             * The last of the seven. Every field is private, so adding a field here also needs a
             * matching getter and setter before other code can reach it.
             */
            private String carrefrigerator;

            public String getAirconditioningcontrolmode() {
                return airconditioningcontrolmode;
            }

            public void setAirconditioningcontrolmode(String airconditioningcontrolmode) {
                this.airconditioningcontrolmode = airconditioningcontrolmode;
            }

            public String getTempzonecontrol() {
                return tempzonecontrol;
            }

            public void setTempzonecontrol(String tempzonecontrol) {
                this.tempzonecontrol = tempzonecontrol;
            }

            public String getRearairconditioning() {
                return rearairconditioning;
            }

            public void setRearairconditioning(String rearairconditioning) {
                this.rearairconditioning = rearairconditioning;
            }

            public String getReardischargeoutlet() {
                return reardischargeoutlet;
            }

            public void setReardischargeoutlet(String reardischargeoutlet) {
                this.reardischargeoutlet = reardischargeoutlet;
            }

            public String getAirconditioning() {
                return airconditioning;
            }

            public void setAirconditioning(String airconditioning) {
                this.airconditioning = airconditioning;
            }

            public String getAirpurifyingdevice() {
                return airpurifyingdevice;
            }

            public void setAirpurifyingdevice(String airpurifyingdevice) {
                this.airpurifyingdevice = airpurifyingdevice;
            }

            public String getCarrefrigerator() {
                return carrefrigerator;
            }

            public void setCarrefrigerator(String carrefrigerator) {
                this.carrefrigerator = carrefrigerator;
            }
        }

        /**
         * The entcom object.
         */
        public static class EntcomBean {

            /**
             * Eleven String fields, each read and written only through its own getter and setter.
             * None has a default other than null.
             */
            private String locationservice;
            private String bluetooth;
            private String externalaudiointerface;
            private String builtinharddisk;
            private String cartv;
            /**
             * Held as a String, so summing or comparing counts needs parsing. Integer.parseInt on
             * "8" gives 8, while null or text with other characters throws NumberFormatException.
             */
            private String speakernum;
            private String audiobrand;
            private String dvd;
            private String cd;
            private String consolelcdscreen;
            /**
             * rearlcdscreen and consolelcdscreen are separate fields; setting one never fills the
             * other.
             */
            private String rearlcdscreen;

            public String getLocationservice() {
                return locationservice;
            }

            public void setLocationservice(String locationservice) {
                this.locationservice = locationservice;
            }

            public String getBluetooth() {
                return bluetooth;
            }

            public void setBluetooth(String bluetooth) {
                this.bluetooth = bluetooth;
            }

            public String getExternalaudiointerface() {
                return externalaudiointerface;
            }

            public void setExternalaudiointerface(String externalaudiointerface) {
                this.externalaudiointerface = externalaudiointerface;
            }

            public String getBuiltinharddisk() {
                return builtinharddisk;
            }

            public void setBuiltinharddisk(String builtinharddisk) {
                this.builtinharddisk = builtinharddisk;
            }

            public String getCartv() {
                return cartv;
            }

            public void setCartv(String cartv) {
                this.cartv = cartv;
            }

            public String getSpeakernum() {
                return speakernum;
            }

            public void setSpeakernum(String speakernum) {
                this.speakernum = speakernum;
            }

            public String getAudiobrand() {
                return audiobrand;
            }

            public void setAudiobrand(String audiobrand) {
                this.audiobrand = audiobrand;
            }

            public String getDvd() {
                return dvd;
            }

            public void setDvd(String dvd) {
                this.dvd = dvd;
            }

            public String getCd() {
                return cd;
            }

            public void setCd(String cd) {
                this.cd = cd;
            }

            public String getConsolelcdscreen() {
                return consolelcdscreen;
            }

            public void setConsolelcdscreen(String consolelcdscreen) {
                this.consolelcdscreen = consolelcdscreen;
            }

            public String getRearlcdscreen() {
                return rearlcdscreen;
            }

            public void setRearlcdscreen(String rearlcdscreen) {
                this.rearlcdscreen = rearlcdscreen;
            }
        }

        /**
         * The seat object.
         */
        public static class SeatBean {

            /**
             * Nineteen String fields, as many as DoormirrorBean. Only BodyBean, SafeBean and
             * EngineBean hold more.
             */
            private String sportseat;
            private String seatmaterial;
            private String seatheightadjustment;
            private String driverseatadjustmentmode;
            private String auxiliaryseatadjustmentmode;
            private String driverseatlumbarsupportadjustment;
            private String driverseatshouldersupportadjustment;
            private String frontseatheadrestadjustment;
            private String rearseatadjustmentmode;
            /**
             * Kept as received text; this class neither splits nor checks it. A caller that needs
             * parts of the value must parse it.
             */
            private String rearseatreclineproportion;
            private String rearseatangleadjustment;
            private String frontseatcenterarmrest;
            private String rearseatcenterarmrest;
            private String seatventilation;
            /**
             * seatheating, seatventilation and seatmassage are three separate fields, and setting
             * one never fills the others.
             */
            private String seatheating;
            private String seatmassage;
            private String electricseatmemory;
            /**
             * childseatfixdevice and thirdrowseat are the last two fields. Both start null and are
             * changed only by their own setters.
             */
            private String childseatfixdevice;
            private String thirdrowseat;

            public String getSportseat() {
                return sportseat;
            }

            public void setSportseat(String sportseat) {
                this.sportseat = sportseat;
            }

            public String getSeatmaterial() {
                return seatmaterial;
            }

            public void setSeatmaterial(String seatmaterial) {
                this.seatmaterial = seatmaterial;
            }

            public String getSeatheightadjustment() {
                return seatheightadjustment;
            }

            public void setSeatheightadjustment(String seatheightadjustment) {
                this.seatheightadjustment = seatheightadjustment;
            }

            public String getDriverseatadjustmentmode() {
                return driverseatadjustmentmode;
            }

            public void setDriverseatadjustmentmode(String driverseatadjustmentmode) {
                this.driverseatadjustmentmode = driverseatadjustmentmode;
            }

            public String getAuxiliaryseatadjustmentmode() {
                return auxiliaryseatadjustmentmode;
            }

            public void setAuxiliaryseatadjustmentmode(String auxiliaryseatadjustmentmode) {
                this.auxiliaryseatadjustmentmode = auxiliaryseatadjustmentmode;
            }

            public String getDriverseatlumbarsupportadjustment() {
                return driverseatlumbarsupportadjustment;
            }

            public void setDriverseatlumbarsupportadjustment(String driverseatlumbarsupportadjustment) {
                this.driverseatlumbarsupportadjustment = driverseatlumbarsupportadjustment;
            }

            public String getDriverseatshouldersupportadjustment() {
                return driverseatshouldersupportadjustment;
            }

            public void setDriverseatshouldersupportadjustment(String driverseatshouldersupportadjustment) {
                this.driverseatshouldersupportadjustment = driverseatshouldersupportadjustment;
            }

            public String getFrontseatheadrestadjustment() {
                return frontseatheadrestadjustment;
            }

            public void setFrontseatheadrestadjustment(String frontseatheadrestadjustment) {
                this.frontseatheadrestadjustment = frontseatheadrestadjustment;
            }

            public String getRearseatadjustmentmode() {
                return rearseatadjustmentmode;
            }

            public void setRearseatadjustmentmode(String rearseatadjustmentmode) {
                this.rearseatadjustmentmode = rearseatadjustmentmode;
            }

            public String getRearseatreclineproportion() {
                return rearseatreclineproportion;
            }

            public void setRearseatreclineproportion(String rearseatreclineproportion) {
                this.rearseatreclineproportion = rearseatreclineproportion;
            }

            public String getRearseatangleadjustment() {
                return rearseatangleadjustment;
            }

            public void setRearseatangleadjustment(String rearseatangleadjustment) {
                this.rearseatangleadjustment = rearseatangleadjustment;
            }

            public String getFrontseatcenterarmrest() {
                return frontseatcenterarmrest;
            }

            public void setFrontseatcenterarmrest(String frontseatcenterarmrest) {
                this.frontseatcenterarmrest = frontseatcenterarmrest;
            }

            public String getRearseatcenterarmrest() {
                return rearseatcenterarmrest;
            }

            public void setRearseatcenterarmrest(String rearseatcenterarmrest) {
                this.rearseatcenterarmrest = rearseatcenterarmrest;
            }

            public String getSeatventilation() {
                return seatventilation;
            }

            public void setSeatventilation(String seatventilation) {
                this.seatventilation = seatventilation;
            }

            public String getSeatheating() {
                return seatheating;
            }

            public void setSeatheating(String seatheating) {
                this.seatheating = seatheating;
            }

            public String getSeatmassage() {
                return seatmassage;
            }

            public void setSeatmassage(String seatmassage) {
                this.seatmassage = seatmassage;
            }

            public String getElectricseatmemory() {
                return electricseatmemory;
            }

            public void setElectricseatmemory(String electricseatmemory) {
                this.electricseatmemory = electricseatmemory;
            }

            public String getChildseatfixdevice() {
                return childseatfixdevice;
            }

            public void setChildseatfixdevice(String childseatfixdevice) {
                this.childseatfixdevice = childseatfixdevice;
            }

            public String getThirdrowseat() {
                return thirdrowseat;
            }

            public void setThirdrowseat(String thirdrowseat) {
                this.thirdrowseat = thirdrowseat;
            }
        }

        /**
         * The internalconfig object.
         */
        public static class InternalconfigBean {

            /**
             * Twelve independent Strings. The seven steeringwheel fields are not grouped into
             * their own object, so each is set and read one by one.
             */
            private String steeringwheelbeforeadjustment;
            private String steeringwheelupadjustment;
            private String steeringwheeladjustmentmode;
            private String steeringwheelmemory;
            private String steeringwheelmaterial;
            private String steeringwheelmultifunction;
            private String steeringwheelheating;
            private String computerscreen;
            private String huddisplay;
            private String interiorcolor;
            private String rearcupholder;
            /**
             * supplyvoltage is stored as received text; no unit or number is derived from it here.
             */
            private String supplyvoltage;

            public String getSteeringwheelbeforeadjustment() {
                return steeringwheelbeforeadjustment;
            }

            public void setSteeringwheelbeforeadjustment(String steeringwheelbeforeadjustment) {
                this.steeringwheelbeforeadjustment = steeringwheelbeforeadjustment;
            }

            public String getSteeringwheelupadjustment() {
                return steeringwheelupadjustment;
            }

            public void setSteeringwheelupadjustment(String steeringwheelupadjustment) {
                this.steeringwheelupadjustment = steeringwheelupadjustment;
            }

            public String getSteeringwheeladjustmentmode() {
                return steeringwheeladjustmentmode;
            }

            public void setSteeringwheeladjustmentmode(String steeringwheeladjustmentmode) {
                this.steeringwheeladjustmentmode = steeringwheeladjustmentmode;
            }

            public String getSteeringwheelmemory() {
                return steeringwheelmemory;
            }

            public void setSteeringwheelmemory(String steeringwheelmemory) {
                this.steeringwheelmemory = steeringwheelmemory;
            }

            public String getSteeringwheelmaterial() {
                return steeringwheelmaterial;
            }

            public void setSteeringwheelmaterial(String steeringwheelmaterial) {
                this.steeringwheelmaterial = steeringwheelmaterial;
            }

            public String getSteeringwheelmultifunction() {
                return steeringwheelmultifunction;
            }

            public void setSteeringwheelmultifunction(String steeringwheelmultifunction) {
                this.steeringwheelmultifunction = steeringwheelmultifunction;
            }

            public String getSteeringwheelheating() {
                return steeringwheelheating;
            }

            public void setSteeringwheelheating(String steeringwheelheating) {
                this.steeringwheelheating = steeringwheelheating;
            }

            public String getComputerscreen() {
                return computerscreen;
            }

            public void setComputerscreen(String computerscreen) {
                this.computerscreen = computerscreen;
            }

            public String getHuddisplay() {
                return huddisplay;
            }

            public void setHuddisplay(String huddisplay) {
                this.huddisplay = huddisplay;
            }

            public String getInteriorcolor() {
                return interiorcolor;
            }

            public void setInteriorcolor(String interiorcolor) {
                this.interiorcolor = interiorcolor;
            }

            public String getRearcupholder() {
                return rearcupholder;
            }

            public void setRearcupholder(String rearcupholder) {
                this.rearcupholder = rearcupholder;
            }

            public String getSupplyvoltage() {
                return supplyvoltage;
            }

            public void setSupplyvoltage(String supplyvoltage) {
                this.supplyvoltage = supplyvoltage;
            }
        }

        /**
         * The light object.
         */
        public static class LightBean {

            /**
             * Eight of the fourteen fields contain headlight in their name, headlighttype and
             * optionalheadlighttype among them. They are separate values, so one being set says
             * nothing about another.
             */
            private String headlighttype;
            private String optionalheadlighttype;
            private String headlightautomaticopen;
            private String headlightautomaticclean;
            private String headlightdelayoff;
            private String headlightdynamicsteering;
            private String headlightilluminationadjustment;
            private String headlightdimming;
            private String frontfoglight;
            private String readinglight;
            private String interiorairlight;
            private String daytimerunninglight;
            private String ledtaillight;
            /**
             * lightsteeringassist and headlightdynamicsteering are distinct fields, and nothing
             * copies one into the other.
             */
            private String lightsteeringassist;

            public String getHeadlighttype() {
                return headlighttype;
            }

            public void setHeadlighttype(String headlighttype) {
                this.headlighttype = headlighttype;
            }

            public String getOptionalheadlighttype() {
                return optionalheadlighttype;
            }

            public void setOptionalheadlighttype(String optionalheadlighttype) {
                this.optionalheadlighttype = optionalheadlighttype;
            }

            public String getHeadlightautomaticopen() {
                return headlightautomaticopen;
            }

            public void setHeadlightautomaticopen(String headlightautomaticopen) {
                this.headlightautomaticopen = headlightautomaticopen;
            }

            public String getHeadlightautomaticclean() {
                return headlightautomaticclean;
            }

            public void setHeadlightautomaticclean(String headlightautomaticclean) {
                this.headlightautomaticclean = headlightautomaticclean;
            }

            public String getHeadlightdelayoff() {
                return headlightdelayoff;
            }

            public void setHeadlightdelayoff(String headlightdelayoff) {
                this.headlightdelayoff = headlightdelayoff;
            }

            public String getHeadlightdynamicsteering() {
                return headlightdynamicsteering;
            }

            public void setHeadlightdynamicsteering(String headlightdynamicsteering) {
                this.headlightdynamicsteering = headlightdynamicsteering;
            }

            public String getHeadlightilluminationadjustment() {
                return headlightilluminationadjustment;
            }

            public void setHeadlightilluminationadjustment(String headlightilluminationadjustment) {
                this.headlightilluminationadjustment = headlightilluminationadjustment;
            }

            public String getHeadlightdimming() {
                return headlightdimming;
            }

            public void setHeadlightdimming(String headlightdimming) {
                this.headlightdimming = headlightdimming;
            }

            public String getFrontfoglight() {
                return frontfoglight;
            }

            public void setFrontfoglight(String frontfoglight) {
                this.frontfoglight = frontfoglight;
            }

            public String getReadinglight() {
                return readinglight;
            }

            public void setReadinglight(String readinglight) {
                this.readinglight = readinglight;
            }

            public String getInteriorairlight() {
                return interiorairlight;
            }

            public void setInteriorairlight(String interiorairlight) {
                this.interiorairlight = interiorairlight;
            }

            public String getDaytimerunninglight() {
                return daytimerunninglight;
            }

            public void setDaytimerunninglight(String daytimerunninglight) {
                this.daytimerunninglight = daytimerunninglight;
            }

            public String getLedtaillight() {
                return ledtaillight;
            }

            public void setLedtaillight(String ledtaillight) {
                this.ledtaillight = ledtaillight;
            }

            public String getLightsteeringassist() {
                return lightsteeringassist;
            }

            public void setLightsteeringassist(String lightsteeringassist) {
                this.lightsteeringassist = lightsteeringassist;
            }
        }

        /**
         * The doormirror object.
         */
        public static class DoormirrorBean {

            /**
             * Nineteen independent Strings. The four externalmirror fields are flat rather than
             * held in one object, so each must be set on its own.
             */
            private String openstyle;
            private String electricwindow;
            private String uvinterceptingglass;
            private String privacyglass;
            private String antipinchwindow;
            /**
             * skylightopeningmode and skylightstype are stored independently, and nothing checks
             * that one is set when the other is.
             */
            private String skylightopeningmode;
            private String skylightstype;
            private String rearwindowsunshade;
            private String rearsidesunshade;
            private String rearwiper;
            private String sensingwiper;
            private String electricpulldoor;
            private String rearmirrorwithturnlamp;
            private String externalmirrormemory;
            private String externalmirrorheating;
            private String externalmirrorfolding;
            private String externalmirroradjustment;
            private String rearviewmirrorantiglare;
            private String sunvisormirror;

            public String getOpenstyle() {
                return openstyle;
            }

            public void setOpenstyle(String openstyle) {
                this.openstyle = openstyle;
            }

            public String getElectricwindow() {
                return electricwindow;
            }

            public void setElectricwindow(String electricwindow) {
                this.electricwindow = electricwindow;
            }

            public String getUvinterceptingglass() {
                return uvinterceptingglass;
            }

            public void setUvinterceptingglass(String uvinterceptingglass) {
                this.uvinterceptingglass = uvinterceptingglass;
            }

            public String getPrivacyglass() {
                return privacyglass;
            }

            public void setPrivacyglass(String privacyglass) {
                this.privacyglass = privacyglass;
            }

            public String getAntipinchwindow() {
                return antipinchwindow;
            }

            public void setAntipinchwindow(String antipinchwindow) {
                this.antipinchwindow = antipinchwindow;
            }

            public String getSkylightopeningmode() {
                return skylightopeningmode;
            }

            public void setSkylightopeningmode(String skylightopeningmode) {
                this.skylightopeningmode = skylightopeningmode;
            }

            public String getSkylightstype() {
                return skylightstype;
            }

            public void setSkylightstype(String skylightstype) {
                this.skylightstype = skylightstype;
            }

            public String getRearwindowsunshade() {
                return rearwindowsunshade;
            }

            public void setRearwindowsunshade(String rearwindowsunshade) {
                this.rearwindowsunshade = rearwindowsunshade;
            }

            public String getRearsidesunshade() {
                return rearsidesunshade;
            }

            public void setRearsidesunshade(String rearsidesunshade) {
                this.rearsidesunshade = rearsidesunshade;
            }

            public String getRearwiper() {
                return rearwiper;
            }

            public void setRearwiper(String rearwiper) {
                this.rearwiper = rearwiper;
            }

            public String getSensingwiper() {
                return sensingwiper;
            }

            public void setSensingwiper(String sensingwiper) {
                this.sensingwiper = sensingwiper;
            }

            public String getElectricpulldoor() {
                return electricpulldoor;
            }

            public void setElectricpulldoor(String electricpulldoor) {
                this.electricpulldoor = electricpulldoor;
            }

            public String getRearmirrorwithturnlamp() {
                return rearmirrorwithturnlamp;
            }

            public void setRearmirrorwithturnlamp(String rearmirrorwithturnlamp) {
                this.rearmirrorwithturnlamp = rearmirrorwithturnlamp;
            }

            public String getExternalmirrormemory() {
                return externalmirrormemory;
            }

            public void setExternalmirrormemory(String externalmirrormemory) {
                this.externalmirrormemory = externalmirrormemory;
            }

            public String getExternalmirrorheating() {
                return externalmirrorheating;
            }

            public void setExternalmirrorheating(String externalmirrorheating) {
                this.externalmirrorheating = externalmirrorheating;
            }

            public String getExternalmirrorfolding() {
                return externalmirrorfolding;
            }

            public void setExternalmirrorfolding(String externalmirrorfolding) {
                this.externalmirrorfolding = externalmirrorfolding;
            }

            public String getExternalmirroradjustment() {
                return externalmirroradjustment;
            }

            public void setExternalmirroradjustment(String externalmirroradjustment) {
                this.externalmirroradjustment = externalmirroradjustment;
            }

            public String getRearviewmirrorantiglare() {
                return rearviewmirrorantiglare;
            }

            public void setRearviewmirrorantiglare(String rearviewmirrorantiglare) {
                this.rearviewmirrorantiglare = rearviewmirrorantiglare;
            }

            public String getSunvisormirror() {
                return sunvisormirror;
            }

            public void setSunvisormirror(String sunvisormirror) {
                this.sunvisormirror = sunvisormirror;
            }
        }

        /**
         * The drivingauxiliary object.
         */
        public static class DrivingauxiliaryBean {

            /**
             * Twelve Strings whose short names, such as abs, ebd, esp and eps, are used as they
             * stand. Each getter and setter follows the field name exactly, so getAbs reads abs.
             */
            private String abs;
            private String ebd;
            private String brakeassist;
            private String tractioncontrol;
            /**
             * esp and eps differ by one letter and are separate fields. Both are Strings, so
             * swapping their getters or setters by mistake would still compile.
             */
            private String esp;
            private String eps;
            private String automaticparking;
            private String ldws;
            private String activebraking;
            private String integralactivesteering;
            private String nightvisionsystem;
            private String blindspotdetection;

            public String getAbs() {
                return abs;
            }

            public void setAbs(String abs) {
                this.abs = abs;
            }

            public String getEbd() {
                return ebd;
            }

            public void setEbd(String ebd) {
                this.ebd = ebd;
            }

            public String getBrakeassist() {
                return brakeassist;
            }

            public void setBrakeassist(String brakeassist) {
                this.brakeassist = brakeassist;
            }

            public String getTractioncontrol() {
                return tractioncontrol;
            }

            public void setTractioncontrol(String tractioncontrol) {
                this.tractioncontrol = tractioncontrol;
            }

            public String getEsp() {
                return esp;
            }

            public void setEsp(String esp) {
                this.esp = esp;
            }

            public String getEps() {
                return eps;
            }

            public void setEps(String eps) {
                this.eps = eps;
            }

            public String getAutomaticparking() {
                return automaticparking;
            }

            public void setAutomaticparking(String automaticparking) {
                this.automaticparking = automaticparking;
            }

            public String getLdws() {
                return ldws;
            }

            public void setLdws(String ldws) {
                this.ldws = ldws;
            }

            public String getActivebraking() {
                return activebraking;
            }

            public void setActivebraking(String activebraking) {
                this.activebraking = activebraking;
            }

            public String getIntegralactivesteering() {
                return integralactivesteering;
            }

            public void setIntegralactivesteering(String integralactivesteering) {
                this.integralactivesteering = integralactivesteering;
            }

            public String getNightvisionsystem() {
                return nightvisionsystem;
            }

            public void setNightvisionsystem(String nightvisionsystem) {
                this.nightvisionsystem = nightvisionsystem;
            }

            public String getBlindspotdetection() {
                return blindspotdetection;
            }

            public void setBlindspotdetection(String blindspotdetection) {
                this.blindspotdetection = blindspotdetection;
            }
        }

        /**
         * The wheel object.
         */
        public static class WheelBean {

            /**
             * Four Strings. fronttiresize and reartiresize are held apart, so a car whose front
             * and rear values match still needs both set.
             */
            private String fronttiresize;
            private String reartiresize;
            private String sparetiretype;
            private String hubmaterial;

            public String getFronttiresize() {
                return fronttiresize;
            }

            public void setFronttiresize(String fronttiresize) {
                this.fronttiresize = fronttiresize;
            }

            public String getReartiresize() {
                return reartiresize;
            }

            public void setReartiresize(String reartiresize) {
                this.reartiresize = reartiresize;
            }

            public String getSparetiretype() {
                return sparetiretype;
            }

            public void setSparetiretype(String sparetiretype) {
                this.sparetiretype = sparetiretype;
            }

            public String getHubmaterial() {
                return hubmaterial;
            }

            public void setHubmaterial(String hubmaterial) {
                this.hubmaterial = hubmaterial;
            }
        }

        /**
         * The safe object.
         */
        public static class SafeBean {

            /**
             * Twenty Strings. The seven airbag fields are kept flat rather than in a nested
             * object, so showing them all takes seven getter calls.
             */
            private String airbagdrivingposition;
            private String airbagfrontpassenger;
            private String airbagfrontside;
            private String airbagfronthead;
            private String airbagknee;
            private String airbagrearside;
            private String airbagrearhead;
            /**
             * safetybeltprompt, safetybeltlimiting, safetybeltpretightening,
             * frontsafetybeltadjustment and rearsafetybelt are five separate values, and none is
             * derived from another.
             */
            private String safetybeltprompt;
            private String safetybeltlimiting;
            private String safetybeltpretightening;
            private String frontsafetybeltadjustment;
            private String rearsafetybelt;
            private String tirepressuremonitoring;
            private String zeropressurecontinued;
            private String centrallocking;
            private String childlock;
            /**
             * remotekey, keylessentry and keylessstart are independent fields; none is filled from
             * another.
             */
            private String remotekey;
            private String keylessentry;
            private String keylessstart;
            private String engineantitheft;

            public String getAirbagdrivingposition() {
                return airbagdrivingposition;
            }

            public void setAirbagdrivingposition(String airbagdrivingposition) {
                this.airbagdrivingposition = airbagdrivingposition;
            }

            public String getAirbagfrontpassenger() {
                return airbagfrontpassenger;
            }

            public void setAirbagfrontpassenger(String airbagfrontpassenger) {
                this.airbagfrontpassenger = airbagfrontpassenger;
            }

            public String getAirbagfrontside() {
                return airbagfrontside;
            }

            public void setAirbagfrontside(String airbagfrontside) {
                this.airbagfrontside = airbagfrontside;
            }

            public String getAirbagfronthead() {
                return airbagfronthead;
            }

            public void setAirbagfronthead(String airbagfronthead) {
                this.airbagfronthead = airbagfronthead;
            }

            public String getAirbagknee() {
                return airbagknee;
            }

            public void setAirbagknee(String airbagknee) {
                this.airbagknee = airbagknee;
            }

            public String getAirbagrearside() {
                return airbagrearside;
            }

            public void setAirbagrearside(String airbagrearside) {
                this.airbagrearside = airbagrearside;
            }

            public String getAirbagrearhead() {
                return airbagrearhead;
            }

            public void setAirbagrearhead(String airbagrearhead) {
                this.airbagrearhead = airbagrearhead;
            }

            public String getSafetybeltprompt() {
                return safetybeltprompt;
            }

            public void setSafetybeltprompt(String safetybeltprompt) {
                this.safetybeltprompt = safetybeltprompt;
            }

            public String getSafetybeltlimiting() {
                return safetybeltlimiting;
            }

            public void setSafetybeltlimiting(String safetybeltlimiting) {
                this.safetybeltlimiting = safetybeltlimiting;
            }

            public String getSafetybeltpretightening() {
                return safetybeltpretightening;
            }

            public void setSafetybeltpretightening(String safetybeltpretightening) {
                this.safetybeltpretightening = safetybeltpretightening;
            }

            public String getFrontsafetybeltadjustment() {
                return frontsafetybeltadjustment;
            }

            public void setFrontsafetybeltadjustment(String frontsafetybeltadjustment) {
                this.frontsafetybeltadjustment = frontsafetybeltadjustment;
            }

            public String getRearsafetybelt() {
                return rearsafetybelt;
            }

            public void setRearsafetybelt(String rearsafetybelt) {
                this.rearsafetybelt = rearsafetybelt;
            }

            public String getTirepressuremonitoring() {
                return tirepressuremonitoring;
            }

            public void setTirepressuremonitoring(String tirepressuremonitoring) {
                this.tirepressuremonitoring = tirepressuremonitoring;
            }

            public String getZeropressurecontinued() {
                return zeropressurecontinued;
            }

            public void setZeropressurecontinued(String zeropressurecontinued) {
                this.zeropressurecontinued = zeropressurecontinued;
            }

            public String getCentrallocking() {
                return centrallocking;
            }

            public void setCentrallocking(String centrallocking) {
                this.centrallocking = centrallocking;
            }

            public String getChildlock() {
                return childlock;
            }

            public void setChildlock(String childlock) {
                this.childlock = childlock;
            }

            public String getRemotekey() {
                return remotekey;
            }

            public void setRemotekey(String remotekey) {
                this.remotekey = remotekey;
            }

            public String getKeylessentry() {
                return keylessentry;
            }

            public void setKeylessentry(String keylessentry) {
                this.keylessentry = keylessentry;
            }

            public String getKeylessstart() {
                return keylessstart;
            }

            public void setKeylessstart(String keylessstart) {
                this.keylessstart = keylessstart;
            }

            public String getEngineantitheft() {
                return engineantitheft;
            }

            public void setEngineantitheft(String engineantitheft) {
                this.engineantitheft = engineantitheft;
            }
        }

        /**
         * The chassisbrake object.
         */
        public static class ChassisbrakeBean {

            /**
             * Eleven Strings. frontbraketype, rearbraketype and parkingbraketype are read one by
             * one, and so are frontsuspensiontype and rearsuspensiontype.
             */
            private String bodystructure;
            private String powersteering;
            private String frontbraketype;
            private String rearbraketype;
            private String parkingbraketype;
            private String drivemode;
            private String airsuspension;
            private String adjustablesuspension;
            private String frontsuspensiontype;
            private String rearsuspensiontype;
            /**
             * centerdifferentiallock is the last field of this section and, like the rest, stays
             * null until its setter runs.
             */
            private String centerdifferentiallock;

            public String getBodystructure() {
                return bodystructure;
            }

            public void setBodystructure(String bodystructure) {
                this.bodystructure = bodystructure;
            }

            public String getPowersteering() {
                return powersteering;
            }

            public void setPowersteering(String powersteering) {
                this.powersteering = powersteering;
            }

            public String getFrontbraketype() {
                return frontbraketype;
            }

            public void setFrontbraketype(String frontbraketype) {
                this.frontbraketype = frontbraketype;
            }

            public String getRearbraketype() {
                return rearbraketype;
            }

            public void setRearbraketype(String rearbraketype) {
                this.rearbraketype = rearbraketype;
            }

            public String getParkingbraketype() {
                return parkingbraketype;
            }

            public void setParkingbraketype(String parkingbraketype) {
                this.parkingbraketype = parkingbraketype;
            }

            public String getDrivemode() {
                return drivemode;
            }

            public void setDrivemode(String drivemode) {
                this.drivemode = drivemode;
            }

            public String getAirsuspension() {
                return airsuspension;
            }

            public void setAirsuspension(String airsuspension) {
                this.airsuspension = airsuspension;
            }

            public String getAdjustablesuspension() {
                return adjustablesuspension;
            }

            public void setAdjustablesuspension(String adjustablesuspension) {
                this.adjustablesuspension = adjustablesuspension;
            }

            public String getFrontsuspensiontype() {
                return frontsuspensiontype;
            }

            public void setFrontsuspensiontype(String frontsuspensiontype) {
                this.frontsuspensiontype = frontsuspensiontype;
            }

            public String getRearsuspensiontype() {
                return rearsuspensiontype;
            }

            public void setRearsuspensiontype(String rearsuspensiontype) {
                this.rearsuspensiontype = rearsuspensiontype;
            }

            public String getCenterdifferentiallock() {
                return centerdifferentiallock;
            }

            public void setCenterdifferentiallock(String centerdifferentiallock) {
                this.centerdifferentiallock = centerdifferentiallock;
            }
        }

        /**
         * The gearbox object.
         */
        public static class GearboxBean {

            /**
             * The inner gearbox String. If the GearboxBean held on the result is null, the call
             * getResult().getGearbox().getGearbox() throws before this getter is reached.
             */
            private String gearbox;
            private String shiftpaddles;

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }

            public String getShiftpaddles() {
                return shiftpaddles;
            }

            public void setShiftpaddles(String shiftpaddles) {
                this.shiftpaddles = shiftpaddles;
            }
        }

        /**
         * The engine object.
         */
        public static class EngineBean {

            /**
             * Twenty-five String fields, the largest section. Every numeric-looking value, such as
             * bore, stroke or maxtorque, is stored as text, so arithmetic on them needs parsing.
             */
            private String position;
            private String model;
            /**
             * displacement and displacementml are separate fields, and BasicBean keeps a third
             * displacement. None is computed from another, so all three can disagree.
             */
            private String displacement;
            private String displacementml;
            private String intakeform;
            private String cylinderarrangetype;
            private String cylindernum;
            private String valvetrain;
            private String valvestructure;
            private String compressionratio;
            private String bore;
            private String stroke;
            /**
             * maxhorsepower and maxpower are stored separately, and nothing converts between them.
             * When one is null, the other is not filled in.
             */
            private String maxhorsepower;
            private String maxpower;
            private String maxpowerspeed;
            private String maxtorque;
            private String maxtorquespeed;
            /**
             * fueltype, fuelgrade, fuelmethod and fueltankcapacity are independent Strings, and
             * none is validated.
             */
            private String fueltype;
            private String fuelgrade;
            private String fuelmethod;
            private String fueltankcapacity;
            private String cylinderheadmaterial;
            private String cylinderbodymaterial;
            /**
             * environmentalstandards and startstopsystem are kept as given text; this class does
             * no lookup on them.
             */
            private String environmentalstandards;
            private String startstopsystem;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getDisplacementml() {
                return displacementml;
            }

            public void setDisplacementml(String displacementml) {
                this.displacementml = displacementml;
            }

            public String getIntakeform() {
                return intakeform;
            }

            public void setIntakeform(String intakeform) {
                this.intakeform = intakeform;
            }

            public String getCylinderarrangetype() {
                return cylinderarrangetype;
            }

            public void setCylinderarrangetype(String cylinderarrangetype) {
                this.cylinderarrangetype = cylinderarrangetype;
            }

            public String getCylindernum() {
                return cylindernum;
            }

            public void setCylindernum(String cylindernum) {
                this.cylindernum = cylindernum;
            }

            public String getValvetrain() {
                return valvetrain;
            }

            public void setValvetrain(String valvetrain) {
                this.valvetrain = valvetrain;
            }

            public String getValvestructure() {
                return valvestructure;
            }

            public void setValvestructure(String valvestructure) {
                this.valvestructure = valvestructure;
            }

            public String getCompressionratio() {
                return compressionratio;
            }

            public void setCompressionratio(String compressionratio) {
                this.compressionratio = compressionratio;
            }

            public String getBore() {
                return bore;
            }

            public void setBore(String bore) {
                this.bore = bore;
            }

            public String getStroke() {
                return stroke;
            }

            public void setStroke(String stroke) {
                this.stroke = stroke;
            }

            public String getMaxhorsepower() {
                return maxhorsepower;
            }

            public void setMaxhorsepower(String maxhorsepower) {
                this.maxhorsepower = maxhorsepower;
            }

            public String getMaxpower() {
                return maxpower;
            }

            public void setMaxpower(String maxpower) {
                this.maxpower = maxpower;
            }

            public String getMaxpowerspeed() {
                return maxpowerspeed;
            }

            public void setMaxpowerspeed(String maxpowerspeed) {
                this.maxpowerspeed = maxpowerspeed;
            }

            public String getMaxtorque() {
                return maxtorque;
            }

            public void setMaxtorque(String maxtorque) {
                this.maxtorque = maxtorque;
            }

            public String getMaxtorquespeed() {
                return maxtorquespeed;
            }

            public void setMaxtorquespeed(String maxtorquespeed) {
                this.maxtorquespeed = maxtorquespeed;
            }

            public String getFueltype() {
                return fueltype;
            }

            public void setFueltype(String fueltype) {
                this.fueltype = fueltype;
            }

            public String getFuelgrade() {
                return fuelgrade;
            }

            public void setFuelgrade(String fuelgrade) {
                this.fuelgrade = fuelgrade;
            }

            public String getFuelmethod() {
                return fuelmethod;
            }

            public void setFuelmethod(String fuelmethod) {
                this.fuelmethod = fuelmethod;
            }

            public String getFueltankcapacity() {
                return fueltankcapacity;
            }

            public void setFueltankcapacity(String fueltankcapacity) {
                this.fueltankcapacity = fueltankcapacity;
            }

            public String getCylinderheadmaterial() {
                return cylinderheadmaterial;
            }

            public void setCylinderheadmaterial(String cylinderheadmaterial) {
                this.cylinderheadmaterial = cylinderheadmaterial;
            }

            public String getCylinderbodymaterial() {
                return cylinderbodymaterial;
            }

            public void setCylinderbodymaterial(String cylinderbodymaterial) {
                this.cylinderbodymaterial = cylinderbodymaterial;
            }

            public String getEnvironmentalstandards() {
                return environmentalstandards;
            }

            public void setEnvironmentalstandards(String environmentalstandards) {
                this.environmentalstandards = environmentalstandards;
            }

            public String getStartstopsystem() {
                return startstopsystem;
            }

            public void setStartstopsystem(String startstopsystem) {
                this.startstopsystem = startstopsystem;
            }
        }

        /**
         * The body object.
         */
        public static class BodyBean {

            /**
             * Twenty-one Strings. len, width and height are separate text values, so a combined
             * size must be built by the caller; for example, joining "4500", "1800" and "1450"
             * with separators is done outside this class.
             */
            private String color;
            private String len;
            private String width;
            private String height;
            private String wheelbase;
            private String fronttrack;
            private String reartrack;
            private String weight;
            private String fullweight;
            private String mingroundclearance;
            private String approachangle;
            private String departureangle;
            private String luggagevolume;
            private String luggagemode;
            private String luggageopenmode;
            private String inductionluggage;
            private String doornum;
            /**
             * tooftype is used as it stands, and its accessors are getTooftype and setTooftype.
             * Renaming the field alone leaves those method names unchanged.
             */
            private String tooftype;
            private String hoodtype;
            private String roofluggagerack;
            private String sportpackage;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLen() {
                return len;
            }

            public void setLen(String len) {
                this.len = len;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWheelbase() {
                return wheelbase;
            }

            public void setWheelbase(String wheelbase) {
                this.wheelbase = wheelbase;
            }

            public String getFronttrack() {
                return fronttrack;
            }

            public void setFronttrack(String fronttrack) {
                this.fronttrack = fronttrack;
            }

            public String getReartrack() {
                return reartrack;
            }

            public void setReartrack(String reartrack) {
                this.reartrack = reartrack;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getFullweight() {
                return fullweight;
            }

            public void setFullweight(String fullweight) {
                this.fullweight = fullweight;
            }

            public String getMingroundclearance() {
                return mingroundclearance;
            }

            public void setMingroundclearance(String mingroundclearance) {
                this.mingroundclearance = mingroundclearance;
            }

            public String getApproachangle() {
                return approachangle;
            }

            public void setApproachangle(String approachangle) {
                this.approachangle = approachangle;
            }

            public String getDepartureangle() {
                return departureangle;
            }

            public void setDepartureangle(String departureangle) {
                this.departureangle = departureangle;
            }

            public String getLuggagevolume() {
                return luggagevolume;
            }

            public void setLuggagevolume(String luggagevolume) {
                this.luggagevolume = luggagevolume;
            }

            public String getLuggagemode() {
                return luggagemode;
            }

            public void setLuggagemode(String luggagemode) {
                this.luggagemode = luggagemode;
            }

            public String getLuggageopenmode() {
                return luggageopenmode;
            }

            public void setLuggageopenmode(String luggageopenmode) {
                this.luggageopenmode = luggageopenmode;
            }

            public String getInductionluggage() {
                return inductionluggage;
            }

            public void setInductionluggage(String inductionluggage) {
                this.inductionluggage = inductionluggage;
            }

            public String getDoornum() {
                return doornum;
            }

            public void setDoornum(String doornum) {
                this.doornum = doornum;
            }

            public String getTooftype() {
                return tooftype;
            }

            public void setTooftype(String tooftype) {
                this.tooftype = tooftype;
            }

            public String getHoodtype() {
                return hoodtype;
            }

            public void setHoodtype(String hoodtype) {
                this.hoodtype = hoodtype;
            }

            public String getRoofluggagerack() {
                return roofluggagerack;
            }

            public void setRoofluggagerack(String roofluggagerack) {
                this.roofluggagerack = roofluggagerack;
            }

            public String getSportpackage() {
                return sportpackage;
            }

            public void setSportpackage(String sportpackage) {
                this.sportpackage = sportpackage;
            }
        }

        /**
         * The basic object.
         */
        public static class BasicBean {

            /**
             * Twelve Strings. price, displacement and gearbox share names with fields elsewhere in
             * this file but are separate storage, so BasicBean.getPrice and ResultBean.getPrice
             * can return different text.
             */
            private String price;
            private String saleprice;
            private String warrantypolicy;
            /**
             * vechiletax keeps this spelling in getVechiletax and setVechiletax, so a search for
             * any other spelling will not find it.
             */
            private String vechiletax;
            private String displacement;
            private String gearbox;
            /**
             * comfuelconsumption and userfuelconsumption are two separate values. Neither is
             * derived from the other, and both stay null until set.
             */
            private String comfuelconsumption;
            private String userfuelconsumption;
            private String officialaccelerationtime100;
            private String testaccelerationtime100;
            private String maxspeed;
            /**
             * The last field. Integer.parseInt on "5" gives 5, while null throws
             * NumberFormatException, so check the value before parsing it as a count.
             */
            private String seatnum;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }

            public String getWarrantypolicy() {
                return warrantypolicy;
            }

            public void setWarrantypolicy(String warrantypolicy) {
                this.warrantypolicy = warrantypolicy;
            }

            public String getVechiletax() {
                return vechiletax;
            }

            public void setVechiletax(String vechiletax) {
                this.vechiletax = vechiletax;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }

            public String getComfuelconsumption() {
                return comfuelconsumption;
            }

            public void setComfuelconsumption(String comfuelconsumption) {
                this.comfuelconsumption = comfuelconsumption;
            }

            public String getUserfuelconsumption() {
                return userfuelconsumption;
            }

            public void setUserfuelconsumption(String userfuelconsumption) {
                this.userfuelconsumption = userfuelconsumption;
            }

            public String getOfficialaccelerationtime100() {
                return officialaccelerationtime100;
            }

            public void setOfficialaccelerationtime100(String officialaccelerationtime100) {
                this.officialaccelerationtime100 = officialaccelerationtime100;
            }

            public String getTestaccelerationtime100() {
                return testaccelerationtime100;
            }

            public void setTestaccelerationtime100(String testaccelerationtime100) {
                this.testaccelerationtime100 = testaccelerationtime100;
            }

            public String getMaxspeed() {
                return maxspeed;
            }

            public void setMaxspeed(String maxspeed) {
                this.maxspeed = maxspeed;
            }

            public String getSeatnum() {
                return seatnum;
            }

            public void setSeatnum(String seatnum) {
                this.seatnum = seatnum;
            }
        }
    }
}
