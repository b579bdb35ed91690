package com.evteto.changmao.chebangyang.bean;

public class GetUsedCarConfigBean {

    /**
     * @ParameterActivity.java:156
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * @ParameterActivity.java:592
         */
        private ActualtestBean actualtest;
        /**
         * @ParameterActivity.java:576
         */
        private AircondrefrigeratorBean aircondrefrigerator;
        /**
         * @ParameterActivity.java:551
         */
        private EntcomBean entcom;
        /**
         * @ParameterActivity.java:511
         */
        private SeatBean seat;
        /**
         * @ParameterActivity.java:485
         */
        private InternalconfigBean internalconfig;
        /**
         * @ParameterActivity.java:455
         */
        private LightBean light;
        /**
         * @ParameterActivity.java:415
         */
        private DoormirrorBean doormirror;
        /**
         * @ParameterActivity.java:389
         */
        private DrivingauxiliaryBean drivingauxiliary;
        /**
         * @ParameterActivity.java:379
         */
        private WheelBean wheel;
        /**
         * @ParameterActivity.java:337
         */
        private SafeBean safe;
        /**
         * @ParameterActivity.java:313
         */
        private ChassisbrakeBean chassisbrake;
        /**
         * @ParameterActivity.java:305
         */
        private GearboxBean gearbox;
        /**
         * @ParameterActivity.java:250
         */
        private EngineBean engine;
        /**
         * @ParameterActivity.java:204
         */
        private BodyBean body;
        /**
         * @ParameterActivity.java:180
         */
        private String sizetype;
        /**
         * @ParameterActivity.java:178
         */
        private String salestate;
        /**
         * @ParameterActivity.java:176
         */
        private String productionstate;
        /**
         * @ParameterActivity.java:170
         */
        private String price;
        /**
         * @ParameterActivity.java:163
         */
        private BasicBean basic;
        /**
         * @ParameterActivity.java:156
         */
        private String name;

        public ActualtestBean getActualtest() {
            return actualtest;
        }

        public void setActualtest(ActualtestBean actualtest) {
            this.actualtest = actualtest;
        }

        public AircondrefrigeratorBean getAircondrefrigerator() {
            return aircondrefrigerator;
        }

        public void setAircondrefrigerator(AircondrefrigeratorBean aircondrefrigerator) {
            this.aircondrefrigerator = aircondrefrigerator;
        }

        public EntcomBean getEntcom() {
            return entcom;
        }

        public void setEntcom(EntcomBean entcom) {
            this.entcom = entcom;
        }

        public SeatBean getSeat() {
            return seat;
        }

        public void setSeat(SeatBean seat) {
            this.seat = seat;
        }

        public InternalconfigBean getInternalconfig() {
            return internalconfig;
        }

        public void setInternalconfig(InternalconfigBean internalconfig) {
            this.internalconfig = internalconfig;
        }

        public LightBean getLight() {
            return light;
        }

        public void setLight(LightBean light) {
            this.light = light;
        }

        public DoormirrorBean getDoormirror() {
            return doormirror;
        }

        public void setDoormirror(DoormirrorBean doormirror) {
            this.doormirror = doormirror;
        }

        public DrivingauxiliaryBean getDrivingauxiliary() {
            return drivingauxiliary;
        }

        public void setDrivingauxiliary(DrivingauxiliaryBean drivingauxiliary) {
            this.drivingauxiliary = drivingauxiliary;
        }

        public WheelBean getWheel() {
            return wheel;
        }

        public void setWheel(WheelBean wheel) {
            this.wheel = wheel;
        }

        public SafeBean getSafe() {
            return safe;
        }

        public void setSafe(SafeBean safe) {
            this.safe = safe;
        }

        public ChassisbrakeBean getChassisbrake() {
            return chassisbrake;
        }

        public void setChassisbrake(ChassisbrakeBean chassisbrake) {
            this.chassisbrake = chassisbrake;
        }

        public GearboxBean getGearbox() {
            return gearbox;
        }

        public void setGearbox(GearboxBean gearbox) {
            this.gearbox = gearbox;
        }

        public EngineBean getEngine() {
            return engine;
        }

        public void setEngine(EngineBean engine) {
            this.engine = engine;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public String getSizetype() {
            return sizetype;
        }

        public void setSizetype(String sizetype) {
            this.sizetype = sizetype;
        }

        public String getSalestate() {
            return salestate;
        }

        public void setSalestate(String salestate) {
            this.salestate = salestate;
        }

        public String getProductionstate() {
            return productionstate;
        }

        public void setProductionstate(String productionstate) {
            this.productionstate = productionstate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ActualtestBean {

            /**
             * @ParameterActivity.java:596
             */
            private String brakingdistance;
            /**
             * @ParameterActivity.java:592
             */
            private String accelerationtime100;

            public String getBrakingdistance() {
                return brakingdistance;
            }

            public void setBrakingdistance(String brakingdistance) {
                this.brakingdistance = brakingdistance;
            }

            public String getAccelerationtime100() {
                return accelerationtime100;
            }

            public void setAccelerationtime100(String accelerationtime100) {
                this.accelerationtime100 = accelerationtime100;
            }
        }

        public static class AircondrefrigeratorBean {

            /**
             * @ParameterActivity.java:588
             */
            private String carrefrigerator;
            /**
             * @ParameterActivity.java:586
             */
            private String airpurifyingdevice;
            /**
             * @ParameterActivity.java:584
             */
            private String airconditioning;
            /**
             * @ParameterActivity.java:582
             */
            private String reardischargeoutlet;
            /**
             * @ParameterActivity.java:580
             */
            private String rearairconditioning;
            /**
             * @ParameterActivity.java:578
             */
            private String tempzonecontrol;
            /**
             * @ParameterActivity.java:576
             */
            private String airconditioningcontrolmode;

            public String getCarrefrigerator() {
                return carrefrigerator;
            }

            public void setCarrefrigerator(String carrefrigerator) {
                this.carrefrigerator = carrefrigerator;
            }

            public String getAirpurifyingdevice() {
                return airpurifyingdevice;
            }

            public void setAirpurifyingdevice(String airpurifyingdevice) {
                this.airpurifyingdevice = airpurifyingdevice;
            }

            public String getAirconditioning() {
                return airconditioning;
            }

            public void setAirconditioning(String airconditioning) {
                this.airconditioning = airconditioning;
            }

            public String getReardischargeoutlet() {
                return reardischargeoutlet;
            }

            public void setReardischargeoutlet(String reardischargeoutlet) {
                this.reardischargeoutlet = reardischargeoutlet;
            }

            public String getRearairconditioning() {
                return rearairconditioning;
            }

            public void setRearairconditioning(String rearairconditioning) {
                this.rearairconditioning = rearairconditioning;
            }

            public String getTempzonecontrol() {
                return tempzonecontrol;
            }

            public void setTempzonecontrol(String tempzonecontrol) {
                this.tempzonecontrol = tempzonecontrol;
            }

            public String getAirconditioningcontrolmode() {
                return airconditioningcontrolmode;
            }

            public void setAirconditioningcontrolmode(String airconditioningcontrolmode) {
                this.airconditioningcontrolmode = airconditioningcontrolmode;
            }
        }

        public static class EntcomBean {

            /**
             * @ParameterActivity.java:571
             */
            private String rearlcdscreen;
            /**
             * @ParameterActivity.java:569
             */
            private String consolelcdscreen;
            /**
             * @ParameterActivity.java:567
             */
            private String cd;
            /**
             * @ParameterActivity.java:565
             */
            private String dvd;
            /**
             * @ParameterActivity.java:563
             */
            private String audiobrand;
            /**
             * @ParameterActivity.java:561
             */
            private String speakernum;
            /**
             * @ParameterActivity.java:559
             */
            private String cartv;
            /**
             * @ParameterActivity.java:557
             */
            private String builtinharddisk;
            /**
             * @ParameterActivity.java:555
             */
            private String externalaudiointerface;
            /**
             * @ParameterActivity.java:553
             */
            private String bluetooth;
            /**
             * @ParameterActivity.java:551
             */
            private String locationservice;

            public String getRearlcdscreen() {
                return rearlcdscreen;
            }

            public void setRearlcdscreen(String rearlcdscreen) {
                this.rearlcdscreen = rearlcdscreen;
            }

            public String getConsolelcdscreen() {
                return consolelcdscreen;
            }

            public void setConsolelcdscreen(String consolelcdscreen) {
                this.consolelcdscreen = consolelcdscreen;
            }

            public String getCd() {
                return cd;
            }

            public void setCd(String cd) {
                this.cd = cd;
            }

            public String getDvd() {
                return dvd;
            }

            public void setDvd(String dvd) {
                this.dvd = dvd;
            }

            public String getAudiobrand() {
                return audiobrand;
            }

            public void setAudiobrand(String audiobrand) {
                this.audiobrand = audiobrand;
            }

            public String getSpeakernum() {
                return speakernum;
            }

            public void setSpeakernum(String speakernum) {
                this.speakernum = speakernum;
            }

            public String getCartv() {
                return cartv;
            }

            public void setCartv(String cartv) {
                this.cartv = cartv;
            }

            public String getBuiltinharddisk() {
                return builtinharddisk;
            }

            public void setBuiltinharddisk(String builtinharddisk) {
                this.builtinharddisk = builtinharddisk;
            }

            public String getExternalaudiointerface() {
                return externalaudiointerface;
            }

            public void setExternalaudiointerface(String externalaudiointerface) {
                this.externalaudiointerface = externalaudiointerface;
            }

            public String getBluetooth() {
                return bluetooth;
            }

            public void setBluetooth(String bluetooth) {
                this.bluetooth = bluetooth;
            }

            public String getLocationservice() {
                return locationservice;
            }

            public void setLocationservice(String locationservice) {
                this.locationservice = locationservice;
            }
        }

        public static class SeatBean {

            /**
             * @ParameterActivity.java:547
             */
            private String thirdrowseat;
            /**
             * @ParameterActivity.java:545
             */
            private String childseatfixdevice;
            /**
             * @ParameterActivity.java:543
             */
            private String electricseatmemory;
            /**
             * @ParameterActivity.java:541
             */
            private String seatmassage;
            /**
             * @ParameterActivity.java:539
             */
            private String seatheating;
            /**
             * @ParameterActivity.java:537
             */
            private String seatventilation;
            /**
             * @ParameterActivity.java:535
             */
            private String rearseatcenterarmrest;
            /**
             * @ParameterActivity.java:533
             */
            private String frontseatcenterarmrest;
            /**
             * @ParameterActivity.java:531
             */
            private String rearseatangleadjustment;
            /**
             * @ParameterActivity.java:529
             */
            private String rearseatreclineproportion;
            /**
             * @ParameterActivity.java:527
             */
            private String rearseatadjustmentmode;
            /**
             * @ParameterActivity.java:525
             */
            private String frontseatheadrestadjustment;
            /**
             * @ParameterActivity.java:523
             */
            private String driverseatshouldersupportadjustment;
            /**
             * @ParameterActivity.java:521
             */
            private String driverseatlumbarsupportadjustment;
            /**
             * @ParameterActivity.java:519
             */
            private String auxiliaryseatadjustmentmode;
            /**
             * @ParameterActivity.java:517
             */
            private String driverseatadjustmentmode;
            /**
             * @ParameterActivity.java:515
             */
            private String seatheightadjustment;
            /**
             * @ParameterActivity.java:513
             */
            private String seatmaterial;
            /**
             * @ParameterActivity.java:511
             */
            private String sportseat;

            public String getThirdrowseat() {
                return thirdrowseat;
            }

            public void setThirdrowseat(String thirdrowseat) {
                this.thirdrowseat = thirdrowseat;
            }

            public String getChildseatfixdevice() {
                return childseatfixdevice;
            }

            public void setChildseatfixdevice(String childseatfixdevice) {
                this.childseatfixdevice = childseatfixdevice;
            }

            public String getElectricseatmemory() {
                return electricseatmemory;
            }

            public void setElectricseatmemory(String electricseatmemory) {
                this.electricseatmemory = electricseatmemory;
            }

            public String getSeatmassage() {
                return seatmassage;
            }

            public void setSeatmassage(String seatmassage) {
                this.seatmassage = seatmassage;
            }

            public String getSeatheating() {
                return seatheating;
            }

            public void setSeatheating(String seatheating) {
                this.seatheating = seatheating;
            }

            public String getSeatventilation() {
                return seatventilation;
            }

            public void setSeatventilation(String seatventilation) {
                this.seatventilation = seatventilation;
            }

            public String getRearseatcenterarmrest() {
                return rearseatcenterarmrest;
            }

            public void setRearseatcenterarmrest(String rearseatcenterarmrest) {
                this.rearseatcenterarmrest = rearseatcenterarmrest;
            }

            public String getFrontseatcenterarmrest() {
                return frontseatcenterarmrest;
            }

            public void setFrontseatcenterarmrest(String frontseatcenterarmrest) {
                this.frontseatcenterarmrest = frontseatcenterarmrest;
            }

            public String getRearseatangleadjustment() {
                return rearseatangleadjustment;
            }

            public void setRearseatangleadjustment(String rearseatangleadjustment) {
                this.rearseatangleadjustment = rearseatangleadjustment;
            }

            public String getRearseatreclineproportion() {
                return rearseatreclineproportion;
            }

            public void setRearseatreclineproportion(String rearseatreclineproportion) {
                this.rearseatreclineproportion = rearseatreclineproportion;
            }

            public String getRearseatadjustmentmode() {
                return rearseatadjustmentmode;
            }

            public void setRearseatadjustmentmode(String rearseatadjustmentmode) {
                this.rearseatadjustmentmode = rearseatadjustmentmode;
            }

            public String getFrontseatheadrestadjustment() {
                return frontseatheadrestadjustment;
            }

            public void setFrontseatheadrestadjustment(String frontseatheadrestadjustment) {
                this.frontseatheadrestadjustment = frontseatheadrestadjustment;
            }

            public String getDriverseatshouldersupportadjustment() {
                return driverseatshouldersupportadjustment;
            }

            public void setDriverseatshouldersupportadjustment(String driverseatshouldersupportadjustment) {
                this.driverseatshouldersupportadjustment = driverseatshouldersupportadjustment;
            }

            public String getDriverseatlumbarsupportadjustment() {
                return driverseatlumbarsupportadjustment;
            }

            public void setDriverseatlumbarsupportadjustment(String driverseatlumbarsupportadjustment) {
                this.driverseatlumbarsupportadjustment = driverseatlumbarsupportadjustment;
            }

            public String getAuxiliaryseatadjustmentmode() {
                return auxiliaryseatadjustmentmode;
            }

            public void setAuxiliaryseatadjustmentmode(String auxiliaryseatadjustmentmode) {
                this.auxiliaryseatadjustmentmode = auxiliaryseatadjustmentmode;
            }

            public String getDriverseatadjustmentmode() {
                return driverseatadjustmentmode;
            }

            public void setDriverseatadjustmentmode(String driverseatadjustmentmode) {
                this.driverseatadjustmentmode = driverseatadjustmentmode;
            }

            public String getSeatheightadjustment() {
                return seatheightadjustment;
            }

            public void setSeatheightadjustment(String seatheightadjustment) {
                this.seatheightadjustment = seatheightadjustment;
            }

            public String getSeatmaterial() {
                return seatmaterial;
            }

            public void setSeatmaterial(String seatmaterial) {
                this.seatmaterial = seatmaterial;
            }

            public String getSportseat() {
                return sportseat;
            }

            public void setSportseat(String sportseat) {
                this.sportseat = sportseat;
            }
        }

        public static class InternalconfigBean {

            /**
             * @ParameterActivity.java:507
             */
            private String supplyvoltage;
            /**
             * @ParameterActivity.java:505
             */
            private String rearcupholder;
            /**
             * @ParameterActivity.java:503
             */
            private String interiorcolor;
            /**
             * @ParameterActivity.java:501
             */
            private String huddisplay;
            /**
             * @ParameterActivity.java:499
             */
            private String computerscreen;
            /**
             * @ParameterActivity.java:497
             */
            private String steeringwheelheating;
            /**
             * @ParameterActivity.java:495
             */
            private String steeringwheelmultifunction;
            /**
             * @ParameterActivity.java:493
             */
            private String steeringwheelmaterial;
            /**
             * @ParameterActivity.java:491
             */
            private String steeringwheelmemory;
            /**
             * @ParameterActivity.java:489
             */
            private String steeringwheeladjustmentmode;
            /**
             * @ParameterActivity.java:487
             */
            private String steeringwheelupadjustment;
            /**
             * @ParameterActivity.java:485
             */
            private String steeringwheelbeforeadjustment;

            public String getSupplyvoltage() {
                return supplyvoltage;
            }

            public void setSupplyvoltage(String supplyvoltage) {
                this.supplyvoltage = supplyvoltage;
            }

            public String getRearcupholder() {
                return rearcupholder;
            }

            public void setRearcupholder(String rearcupholder) {
                this.rearcupholder = rearcupholder;
            }

            public String getInteriorcolor() {
                return interiorcolor;
            }

            public void setInteriorcolor(String interiorcolor) {
                this.interiorcolor = interiorcolor;
            }

            public String getHuddisplay() {
                return huddisplay;
            }

            public void setHuddisplay(String huddisplay) {
                this.huddisplay = huddisplay;
            }

            public String getComputerscreen() {
                return computerscreen;
            }

            public void setComputerscreen(String computerscreen) {
                this.computerscreen = computerscreen;
            }

            public String getSteeringwheelheating() {
                return steeringwheelheating;
            }

            public void setSteeringwheelheating(String steeringwheelheating) {
                this.steeringwheelheating = steeringwheelheating;
            }

            public String getSteeringwheelmultifunction() {
                return steeringwheelmultifunction;
            }

            public void setSteeringwheelmultifunction(String steeringwheelmultifunction) {
                this.steeringwheelmultifunction = steeringwheelmultifunction;
            }

            public String getSteeringwheelmaterial() {
                return steeringwheelmaterial;
            }

            public void setSteeringwheelmaterial(String steeringwheelmaterial) {
                this.steeringwheelmaterial = steeringwheelmaterial;
            }

            public String getSteeringwheelmemory() {
                return steeringwheelmemory;
            }

            public void setSteeringwheelmemory(String steeringwheelmemory) {
                this.steeringwheelmemory = steeringwheelmemory;
            }

            public String getSteeringwheeladjustmentmode() {
                return steeringwheeladjustmentmode;
            }

            public void setSteeringwheeladjustmentmode(String steeringwheeladjustmentmode) {
                this.steeringwheeladjustmentmode = steeringwheeladjustmentmode;
            }

            public String getSteeringwheelupadjustment() {
                return steeringwheelupadjustment;
            }

            public void setSteeringwheelupadjustment(String steeringwheelupadjustment) {
                this.steeringwheelupadjustment = steeringwheelupadjustment;
            }

            public String getSteeringwheelbeforeadjustment() {
                return steeringwheelbeforeadjustment;
            }

            public void setSteeringwheelbeforeadjustment(String steeringwheelbeforeadjustment) {
                this.steeringwheelbeforeadjustment = steeringwheelbeforeadjustment;
            }
        }

        public static class LightBean {

            /**
             * @ParameterActivity.java:481
             */
            private String lightsteeringassist;
            /**
             * @ParameterActivity.java:479
             */
            private String ledtaillight;
            /**
             * @ParameterActivity.java:477
             */
            private String daytimerunninglight;
            /**
             * @ParameterActivity.java:475
             */
            private String interiorairlight;
            /**
             * @ParameterActivity.java:473
             */
            private String readinglight;
            /**
             * @ParameterActivity.java:471
             */
            private String frontfoglight;
            /**
             * @ParameterActivity.java:469
             */
            private String headlightdimming;
            /**
             * @ParameterActivity.java:467
             */
            private String headlightilluminationadjustment;
            /**
             * @ParameterActivity.java:465
             */
            private String headlightdynamicsteering;
            /**
             * @ParameterActivity.java:463
             */
            private String headlightdelayoff;
            /**
             * @ParameterActivity.java:461
             */
            private String headlightautomaticclean;
            /**
             * @ParameterActivity.java:459
             */
            private String headlightautomaticopen;
            /**
             * @ParameterActivity.java:457
             */
            private String optionalheadlighttype;
            /**
             * @ParameterActivity.java:455
             */
            private String headlighttype;

            public String getLightsteeringassist() {
                return lightsteeringassist;
            }

            public void setLightsteeringassist(String lightsteeringassist) {
                this.lightsteeringassist = lightsteeringassist;
            }

            public String getLedtaillight() {
                return ledtaillight;
            }

            public void setLedtaillight(String ledtaillight) {
                this.ledtaillight = ledtaillight;
            }

            public String getDaytimerunninglight() {
                return daytimerunninglight;
            }

            public void setDaytimerunninglight(String daytimerunninglight) {
                this.daytimerunninglight = daytimerunninglight;
            }

            public String getInteriorairlight() {
                return interiorairlight;
            }

            public void setInteriorairlight(String interiorairlight) {
                this.interiorairlight = interiorairlight;
            }

            public String getReadinglight() {
                return readinglight;
            }

            public void setReadinglight(String readinglight) {
                this.readinglight = readinglight;
            }

            public String getFrontfoglight() {
                return frontfoglight;
            }

            public void setFrontfoglight(String frontfoglight) {
                this.frontfoglight = frontfoglight;
            }

            public String getHeadlightdimming() {
                return headlightdimming;
            }

            public void setHeadlightdimming(String headlightdimming) {
                this.headlightdimming = headlightdimming;
            }

            public String getHeadlightilluminationadjustment() {
                return headlightilluminationadjustment;
            }

            public void setHeadlightilluminationadjustment(String headlightilluminationadjustment) {
                this.headlightilluminationadjustment = headlightilluminationadjustment;
            }

            public String getHeadlightdynamicsteering() {
                return headlightdynamicsteering;
            }

            public void setHeadlightdynamicsteering(String headlightdynamicsteering) {
                this.headlightdynamicsteering = headlightdynamicsteering;
            }

            public String getHeadlightdelayoff() {
                return headlightdelayoff;
            }

            public void setHeadlightdelayoff(String headlightdelayoff) {
                this.headlightdelayoff = headlightdelayoff;
            }

            public String getHeadlightautomaticclean() {
                return headlightautomaticclean;
            }

            public void setHeadlightautomaticclean(String headlightautomaticclean) {
                this.headlightautomaticclean = headlightautomaticclean;
            }

            public String getHeadlightautomaticopen() {
                return headlightautomaticopen;
            }

            public void setHeadlightautomaticopen(String headlightautomaticopen) {
                this.headlightautomaticopen = headlightautomaticopen;
            }

            public String getOptionalheadlighttype() {
                return optionalheadlighttype;
            }

            public void setOptionalheadlighttype(String optionalheadlighttype) {
                this.optionalheadlighttype = optionalheadlighttype;
            }

            public String getHeadlighttype() {
                return headlighttype;
            }

            public void setHeadlighttype(String headlighttype) {
                this.headlighttype = headlighttype;
            }
        }

        public static class DoormirrorBean {

            /**
             * @ParameterActivity.java:451
             */
            private String sunvisormirror;
            /**
             * @ParameterActivity.java:449
             */
            private String rearviewmirrorantiglare;
            /**
             * @ParameterActivity.java:447
             */
            private String externalmirroradjustment;
            /**
             * @ParameterActivity.java:445
             */
            private String externalmirrorfolding;
            /**
             * @ParameterActivity.java:443
             */
            private String externalmirrorheating;
            /**
             * @ParameterActivity.java:441
             */
            private String externalmirrormemory;
            /**
             * @ParameterActivity.java:439
             */
            private String rearmirrorwithturnlamp;
            /**
             * @ParameterActivity.java:437
             */
            private String electricpulldoor;
            /**
             * @ParameterActivity.java:435
             */
            private String sensingwiper;
            /**
             * @ParameterActivity.java:433
             */
            private String rearwiper;
            /**
             * @ParameterActivity.java:431
             */
            private String rearsidesunshade;
            /**
             * @ParameterActivity.java:429
             */
            private String rearwindowsunshade;
            /**
             * @ParameterActivity.java:427
             */
            private String skylightstype;
            /**
             * @ParameterActivity.java:425
             */
            private String skylightopeningmode;
            /**
             * @ParameterActivity.java:423
             */
            private String antipinchwindow;
            /**
             * @ParameterActivity.java:421
             */
            private String privacyglass;
            /**
             * @ParameterActivity.java:419
             */
            private String uvinterceptingglass;
            /**
             * @ParameterActivity.java:417
             */
            private String electricwindow;
            /**
             * @ParameterActivity.java:415
             */
            private String openstyle;

            public String getSunvisormirror() {
                return sunvisormirror;
            }

            public void setSunvisormirror(String sunvisormirror) {
                this.sunvisormirror = sunvisormirror;
            }

            public String getRearviewmirrorantiglare() {
                return rearviewmirrorantiglare;
            }

            public void setRearviewmirrorantiglare(String rearviewmirrorantiglare) {
                this.rearviewmirrorantiglare = rearviewmirrorantiglare;
            }

            public String getExternalmirroradjustment() {
                return externalmirroradjustment;
            }

            public void setExternalmirroradjustment(String externalmirroradjustment) {
                this.externalmirroradjustment = externalmirroradjustment;
            }

            public String getExternalmirrorfolding() {
                return externalmirrorfolding;
            }

            public void setExternalmirrorfolding(String externalmirrorfolding) {
                this.externalmirrorfolding = externalmirrorfolding;
            }

            public String getExternalmirrorheating() {
                return externalmirrorheating;
            }

            public void setExternalmirrorheating(String externalmirrorheating) {
                this.externalmirrorheating = externalmirrorheating;
            }

            public String getExternalmirrormemory() {
                return externalmirrormemory;
            }

            public void setExternalmirrormemory(String externalmirrormemory) {
                this.externalmirrormemory = externalmirrormemory;
            }

            public String getRearmirrorwithturnlamp() {
                return rearmirrorwithturnlamp;
            }

            public void setRearmirrorwithturnlamp(String rearmirrorwithturnlamp) {
                this.rearmirrorwithturnlamp = rearmirrorwithturnlamp;
            }

            public String getElectricpulldoor() {
                return electricpulldoor;
            }

            public void setElectricpulldoor(String electricpulldoor) {
                this.electricpulldoor = electricpulldoor;
            }

            public String getSensingwiper() {
                return sensingwiper;
            }

            public void setSensingwiper(String sensingwiper) {
                this.sensingwiper = sensingwiper;
            }

            public String getRearwiper() {
                return rearwiper;
            }

            public void setRearwiper(String rearwiper) {
                this.rearwiper = rearwiper;
            }

            public String getRearsidesunshade() {
                return rearsidesunshade;
            }

            public void setRearsidesunshade(String rearsidesunshade) {
                this.rearsidesunshade = rearsidesunshade;
            }

            public String getRearwindowsunshade() {
                return rearwindowsunshade;
            }

            public void setRearwindowsunshade(String rearwindowsunshade) {
                this.rearwindowsunshade = rearwindowsunshade;
            }

            public String getSkylightstype() {
                return skylightstype;
            }

            public void setSkylightstype(String skylightstype) {
                this.skylightstype = skylightstype;
            }

            public String getSkylightopeningmode() {
                return skylightopeningmode;
            }

            public void setSkylightopeningmode(String skylightopeningmode) {
                this.skylightopeningmode = skylightopeningmode;
            }

            public String getAntipinchwindow() {
                return antipinchwindow;
            }

            public void setAntipinchwindow(String antipinchwindow) {
                this.antipinchwindow = antipinchwindow;
            }

            public String getPrivacyglass() {
                return privacyglass;
            }

            public void setPrivacyglass(String privacyglass) {
                this.privacyglass = privacyglass;
            }

            public String getUvinterceptingglass() {
                return uvinterceptingglass;
            }

            public void setUvinterceptingglass(String uvinterceptingglass) {
                this.uvinterceptingglass = uvinterceptingglass;
            }

            public String getElectricwindow() {
                return electricwindow;
            }

            public void setElectricwindow(String electricwindow) {
                this.electricwindow = electricwindow;
            }

            public String getOpenstyle() {
                return openstyle;
            }

            public void setOpenstyle(String openstyle) {
                this.openstyle = openstyle;
            }
        }

        public static class DrivingauxiliaryBean {

            /**
             * @ParameterActivity.java:411
             */
            private String blindspotdetection;
            /**
             * @ParameterActivity.java:409
             */
            private String nightvisionsystem;
            /**
             * @ParameterActivity.java:407
             */
            private String integralactivesteering;
            /**
             * @ParameterActivity.java:405
             */
            private String activebraking;
            /**
             * @ParameterActivity.java:403
             */
            private String ldws;
            /**
             * @ParameterActivity.java:401
             */
            private String automaticparking;
            /**
             * @ParameterActivity.java:399
             */
            private String eps;
            /**
             * @ParameterActivity.java:397
             */
            private String esp;
            /**
             * @ParameterActivity.java:395
             */
            private String tractioncontrol;
            /**
             * @ParameterActivity.java:393
             */
            private String brakeassist;
            /**
             * @ParameterActivity.java:391
             */
            private String ebd;
            /**
             * @ParameterActivity.java:389
             */
            private String abs;

            public String getBlindspotdetection() {
                return blindspotdetection;
            }

            public void setBlindspotdetection(String blindspotdetection) {
                this.blindspotdetection = blindspotdetection;
            }

            public String getNightvisionsystem() {
                return nightvisionsystem;
            }

            public void setNightvisionsystem(String nightvisionsystem) {
                this.nightvisionsystem = nightvisionsystem;
            }

            public String getIntegralactivesteering() {
                return integralactivesteering;
            }

            public void setIntegralactivesteering(String integralactivesteering) {
                this.integralactivesteering = integralactivesteering;
            }

            public String getActivebraking() {
                return activebraking;
            }

            public void setActivebraking(String activebraking) {
                this.activebraking = activebraking;
            }

            public String getLdws() {
                return ldws;
            }

            public void setLdws(String ldws) {
                this.ldws = ldws;
            }

            public String getAutomaticparking() {
                return automaticparking;
            }

            public void setAutomaticparking(String automaticparking) {
                this.automaticparking = automaticparking;
            }

            public String getEps() {
                return eps;
            }

            public void setEps(String eps) {
                this.eps = eps;
            }

            public String getEsp() {
                return esp;
            }

            public void setEsp(String esp) {
                this.esp = esp;
            }

            public String getTractioncontrol() {
                return tractioncontrol;
            }

            public void setTractioncontrol(String tractioncontrol) {
                this.tractioncontrol = tractioncontrol;
            }

            public String getBrakeassist() {
                return brakeassist;
            }

            public void setBrakeassist(String brakeassist) {
                this.brakeassist = brakeassist;
            }

            public String getEbd() {
                return ebd;
            }

            public void setEbd(String ebd) {
                this.ebd = ebd;
            }

            public String getAbs() {
                return abs;
            }

            public void setAbs(String abs) {
                this.abs = abs;
            }
        }

        public static class WheelBean {

            /**
             * @ParameterActivity.java:385
             */
            private String hubmaterial;
            /**
             * @ParameterActivity.java:383
             */
            private String sparetiretype;
            /**
             * @ParameterActivity.java:381
             */
            private String reartiresize;
            /**
             * @ParameterActivity.java:379
             */
            private String fronttiresize;

            public String getHubmaterial() {
                return hubmaterial;
            }

            public void setHubmaterial(String hubmaterial) {
                this.hubmaterial = hubmaterial;
            }

            public String getSparetiretype() {
                return sparetiretype;
            }

            public void setSparetiretype(String sparetiretype) {
                this.sparetiretype = sparetiretype;
            }

            public String getReartiresize() {
                return reartiresize;
            }

            public void setReartiresize(String reartiresize) {
                this.reartiresize = reartiresize;
            }

            public String getFronttiresize() {
                return fronttiresize;
            }

            public void setFronttiresize(String fronttiresize) {
                this.fronttiresize = fronttiresize;
            }
        }

        public static class SafeBean {

            /**
             * @ParameterActivity.java:375
             */
            private String engineantitheft;
            /**
             * @ParameterActivity.java:373
             */
            private String keylessstart;
            /**
             * @ParameterActivity.java:371
             */
            private String keylessentry;
            /**
             * @ParameterActivity.java:369
             */
            private String remotekey;
            /**
             * @ParameterActivity.java:367
             */
            private String childlock;
            /**
             * @ParameterActivity.java:365
             */
            private String centrallocking;
            /**
             * @ParameterActivity.java:363
             */
            private String zeropressurecontinued;
            /**
             * @ParameterActivity.java:361
             */
            private String tirepressuremonitoring;
            /**
             * @ParameterActivity.java:359
             */
            private String rearsafetybelt;
            /**
             * @ParameterActivity.java:357
             */
            private String frontsafetybeltadjustment;
            /**
             * @ParameterActivity.java:355
             */
            private String safetybeltpretightening;
            /**
             * @ParameterActivity.java:353
             */
            private String safetybeltlimiting;
            /**
             * @ParameterActivity.java:351
             */
            private String safetybeltprompt;
            /**
             * @ParameterActivity.java:349
             */
            private String airbagrearhead;
            /**
             * @ParameterActivity.java:347
             */
            private String airbagrearside;
            /**
             * @ParameterActivity.java:345
             */
            private String airbagknee;
            /**
             * @ParameterActivity.java:343
             */
            private String airbagfronthead;
            /**
             * @ParameterActivity.java:341
             */
            private String airbagfrontside;
            /**
             * @ParameterActivity.java:339
             */
            private String airbagfrontpassenger;
            /**
             * @ParameterActivity.java:337
             */
            private String airbagdrivingposition;

            public String getEngineantitheft() {
                return engineantitheft;
            }

            public void setEngineantitheft(String engineantitheft) {
                this.engineantitheft = engineantitheft;
            }

            public String getKeylessstart() {
                return keylessstart;
            }

            public void setKeylessstart(String keylessstart) {
                this.keylessstart = keylessstart;
            }

            public String getKeylessentry() {
                return keylessentry;
            }

            public void setKeylessentry(String keylessentry) {
                this.keylessentry = keylessentry;
            }

            public String getRemotekey() {
                return remotekey;
            }

            public void setRemotekey(String remotekey) {
                this.remotekey = remotekey;
            }

            public String getChildlock() {
                return childlock;
            }

            public void setChildlock(String childlock) {
                this.childlock = childlock;
            }

            public String getCentrallocking() {
                return centrallocking;
            }

            public void setCentrallocking(String centrallocking) {
                this.centrallocking = centrallocking;
            }

            public String getZeropressurecontinued() {
                return zeropressurecontinued;
            }

            public void setZeropressurecontinued(String zeropressurecontinued) {
                this.zeropressurecontinued = zeropressurecontinued;
            }

            public String getTirepressuremonitoring() {
                return tirepressuremonitoring;
            }

            public void setTirepressuremonitoring(String tirepressuremonitoring) {
                this.tirepressuremonitoring = tirepressuremonitoring;
            }

            public String getRearsafetybelt() {
                return rearsafetybelt;
            }

            public void setRearsafetybelt(String rearsafetybelt) {
                this.rearsafetybelt = rearsafetybelt;
            }

            public String getFrontsafetybeltadjustment() {
                return frontsafetybeltadjustment;
            }

            public void setFrontsafetybeltadjustment(String frontsafetybeltadjustment) {
                this.frontsafetybeltadjustment = frontsafetybeltadjustment;
            }

            public String getSafetybeltpretightening() {
                return safetybeltpretightening;
            }

            public void setSafetybeltpretightening(String safetybeltpretightening) {
                this.safetybeltpretightening = safetybeltpretightening;
            }

            public String getSafetybeltlimiting() {
                return safetybeltlimiting;
            }

            public void setSafetybeltlimiting(String safetybeltlimiting) {
                this.safetybeltlimiting = safetybeltlimiting;
            }

            public String getSafetybeltprompt() {
                return safetybeltprompt;
            }

            public void setSafetybeltprompt(String safetybeltprompt) {
                this.safetybeltprompt = safetybeltprompt;
            }

            public String getAirbagrearhead() {
                return airbagrearhead;
            }

            public void setAirbagrearhead(String airbagrearhead) {
                this.airbagrearhead = airbagrearhead;
            }

            public String getAirbagrearside() {
                return airbagrearside;
            }

            public void setAirbagrearside(String airbagrearside) {
                this.airbagrearside = airbagrearside;
            }

            public String getAirbagknee() {
                return airbagknee;
            }

            public void setAirbagknee(String airbagknee) {
                this.airbagknee = airbagknee;
            }

            public String getAirbagfronthead() {
                return airbagfronthead;
            }

            public void setAirbagfronthead(String airbagfronthead) {
                this.airbagfronthead = airbagfronthead;
            }

            public String getAirbagfrontside() {
                return airbagfrontside;
            }

            public void setAirbagfrontside(String airbagfrontside) {
                this.airbagfrontside = airbagfrontside;
            }

            public String getAirbagfrontpassenger() {
                return airbagfrontpassenger;
            }

            public void setAirbagfrontpassenger(String airbagfrontpassenger) {
                this.airbagfrontpassenger = airbagfrontpassenger;
            }

            public String getAirbagdrivingposition() {
                return airbagdrivingposition;
            }

            public void setAirbagdrivingposition(String airbagdrivingposition) {
                this.airbagdrivingposition = airbagdrivingposition;
            }
        }

        public static class ChassisbrakeBean {

            /**
             * @ParameterActivity.java:333
             */
            private String centerdifferentiallock;
            /**
             * @ParameterActivity.java:331
             */
            private String rearsuspensiontype;
            /**
             * @ParameterActivity.java:329
             */
            private String frontsuspensiontype;
            /**
             * @ParameterActivity.java:327
             */
            private String adjustablesuspension;
            /**
             * @ParameterActivity.java:325
             */
            private String airsuspension;
            /**
             * @ParameterActivity.java:323
             */
            private String drivemode;
            /**
             * @ParameterActivity.java:321
             */
            private String parkingbraketype;
            /**
             * @ParameterActivity.java:319
             */
            private String rearbraketype;
            /**
             * @ParameterActivity.java:317
             */
            private String frontbraketype;
            /**
             * @ParameterActivity.java:315
             */
            private String powersteering;
            /**
             * @ParameterActivity.java:313
             */
            private String bodystructure;

            public String getCenterdifferentiallock() {
                return centerdifferentiallock;
            }

            public void setCenterdifferentiallock(String centerdifferentiallock) {
                this.centerdifferentiallock = centerdifferentiallock;
            }

            public String getRearsuspensiontype() {
                return rearsuspensiontype;
            }

            public void setRearsuspensiontype(String rearsuspensiontype) {
                this.rearsuspensiontype = rearsuspensiontype;
            }

            public String getFrontsuspensiontype() {
                return frontsuspensiontype;
            }

            public void setFrontsuspensiontype(String frontsuspensiontype) {
                this.frontsuspensiontype = frontsuspensiontype;
            }

            public String getAdjustablesuspension() {
                return adjustablesuspension;
            }

            public void setAdjustablesuspension(String adjustablesuspension) {
                this.adjustablesuspension = adjustablesuspension;
            }

            public String getAirsuspension() {
                return airsuspension;
            }

            public void setAirsuspension(String airsuspension) {
                this.airsuspension = airsuspension;
            }

            public String getDrivemode() {
                return drivemode;
            }

            public void setDrivemode(String drivemode) {
                this.drivemode = drivemode;
            }

            public String getParkingbraketype() {
                return parkingbraketype;
            }

            public void setParkingbraketype(String parkingbraketype) {
                this.parkingbraketype = parkingbraketype;
            }

            public String getRearbraketype() {
                return rearbraketype;
            }

            public void setRearbraketype(String rearbraketype) {
                this.rearbraketype = rearbraketype;
            }

            public String getFrontbraketype() {
                return frontbraketype;
            }

            public void setFrontbraketype(String frontbraketype) {
                this.frontbraketype = frontbraketype;
            }

            public String getPowersteering() {
                return powersteering;
            }

            public void setPowersteering(String powersteering) {
                this.powersteering = powersteering;
            }

            public String getBodystructure() {
                return bodystructure;
            }

            public void setBodystructure(String bodystructure) {
                this.bodystructure = bodystructure;
            }
        }

        public static class GearboxBean {

            /**
             * @ParameterActivity.java:307
             */
            private String shiftpaddles;
            /**
             * @ParameterActivity.java:305
             */
            private String gearbox;

            public String getShiftpaddles() {
                return shiftpaddles;
            }

            public void setShiftpaddles(String shiftpaddles) {
                this.shiftpaddles = shiftpaddles;
            }

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }
        }

        public static class EngineBean {

            /**
             * @ParameterActivity.java:301
             */
            private String startstopsystem;
            /**
             * @ParameterActivity.java:299
             */
            private String environmentalstandards;
            /**
             * @ParameterActivity.java:297
             */
            private String cylinderbodymaterial;
            /**
             * @ParameterActivity.java:295
             */
            private String cylinderheadmaterial;
            /**
             * @ParameterActivity.java:293
             */
            private String fueltankcapacity;
            /**
             * @ParameterActivity.java:291
             */
            private String fuelmethod;
            /**
             * @ParameterActivity.java:289
             */
            private String fuelgrade;
            /**
             * @ParameterActivity.java:287
             */
            private String fueltype;
            /**
             * @ParameterActivity.java:285
             */
            private String maxtorquespeed;
            /**
             * @ParameterActivity.java:283
             */
            private String maxtorque;
            /**
             * @ParameterActivity.java:281
             */
            private String maxpowerspeed;
            /**
             * @ParameterActivity.java:279
             */
            private String maxpower;
            /**
             * @ParameterActivity.java:277
             */
            private String maxhorsepower;
            /**
             * @ParameterActivity.java:275
             */
            private String stroke;
            /**
             * @ParameterActivity.java:273
             */
            private String bore;
            /**
             * @ParameterActivity.java:271
             */
            private String compressionratio;
            /**
             * @ParameterActivity.java:269
             */
            private String valvestructure;
            /**
             * @ParameterActivity.java:267
             */
            private String valvetrain;
            /**
             * @ParameterActivity.java:265
             */
            private String cylindernum;
            /**
             * @ParameterActivity.java:263
             */
            private String cylinderarrangetype;
            /**
             * @ParameterActivity.java:261
             */
            private String intakeform;
            /**
             * @ParameterActivity.java:259
             */
            private String displacementml;
            /**
             * @ParameterActivity.java:257
             */
            private String displacement;
            /**
             * @ParameterActivity.java:252
             */
            private String model;
            /**
             * @ParameterActivity.java:250
             */
            private String position;

            public String getStartstopsystem() {
                return startstopsystem;
            }

            public void setStartstopsystem(String startstopsystem) {
                this.startstopsystem = startstopsystem;
            }

            public String getEnvironmentalstandards() {
                return environmentalstandards;
            }

            public void setEnvironmentalstandards(String environmentalstandards) {
                this.environmentalstandards = environmentalstandards;
            }

            public String getCylinderbodymaterial() {
                return cylinderbodymaterial;
            }

            public void setCylinderbodymaterial(String cylinderbodymaterial) {
                this.cylinderbodymaterial = cylinderbodymaterial;
            }

            public String getCylinderheadmaterial() {
                return cylinderheadmaterial;
            }

            public void setCylinderheadmaterial(String cylinderheadmaterial) {
                this.cylinderheadmaterial = cylinderheadmaterial;
            }

            public String getFueltankcapacity() {
                return fueltankcapacity;
            }

            public void setFueltankcapacity(String fueltankcapacity) {
                this.fueltankcapacity = fueltankcapacity;
            }

            public String getFuelmethod() {
                return fuelmethod;
            }

            public void setFuelmethod(String fuelmethod) {
                this.fuelmethod = fuelmethod;
            }

            public String getFuelgrade() {
                return fuelgrade;
            }

            public void setFuelgrade(String fuelgrade) {
                this.fuelgrade = fuelgrade;
            }

            public String getFueltype() {
                return fueltype;
            }

            public void setFueltype(String fueltype) {
                this.fueltype = fueltype;
            }

            public String getMaxtorquespeed() {
                return maxtorquespeed;
            }

            public void setMaxtorquespeed(String maxtorquespeed) {
                this.maxtorquespeed = maxtorquespeed;
            }

            public String getMaxtorque() {
                return maxtorque;
            }

            public void setMaxtorque(String maxtorque) {
                this.maxtorque = maxtorque;
            }

            public String getMaxpowerspeed() {
                return maxpowerspeed;
            }

            public void setMaxpowerspeed(String maxpowerspeed) {
                this.maxpowerspeed = maxpowerspeed;
            }

            public String getMaxpower() {
                return maxpower;
            }

            public void setMaxpower(String maxpower) {
                this.maxpower = maxpower;
            }

            public String getMaxhorsepower() {
                return maxhorsepower;
            }

            public void setMaxhorsepower(String maxhorsepower) {
                this.maxhorsepower = maxhorsepower;
            }

            public String getStroke() {
                return stroke;
            }

            public void setStroke(String stroke) {
                this.stroke = stroke;
            }

            public String getBore() {
                return bore;
            }

            public void setBore(String bore) {
                this.bore = bore;
            }

            public String getCompressionratio() {
                return compressionratio;
            }

            public void setCompressionratio(String compressionratio) {
                this.compressionratio = compressionratio;
            }

            public String getValvestructure() {
                return valvestructure;
            }

            public void setValvestructure(String valvestructure) {
                this.valvestructure = valvestructure;
            }

            public String getValvetrain() {
                return valvetrain;
            }

            public void setValvetrain(String valvetrain) {
                this.valvetrain = valvetrain;
            }

            public String getCylindernum() {
                return cylindernum;
            }

            public void setCylindernum(String cylindernum) {
                this.cylindernum = cylindernum;
            }

            public String getCylinderarrangetype() {
                return cylinderarrangetype;
            }

            public void setCylinderarrangetype(String cylinderarrangetype) {
                this.cylinderarrangetype = cylinderarrangetype;
            }

            public String getIntakeform() {
                return intakeform;
            }

            public void setIntakeform(String intakeform) {
                this.intakeform = intakeform;
            }

            public String getDisplacementml() {
                return displacementml;
            }

            public void setDisplacementml(String displacementml) {
                this.displacementml = displacementml;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }

        public static class BodyBean {

            /**
             * @ParameterActivity.java:246
             */
            private String sportpackage;
            /**
             * @ParameterActivity.java:244
             */
            private String roofluggagerack;
            /**
             * @ParameterActivity.java:242
             */
            private String hoodtype;
            /**
             * @ParameterActivity.java:240
             */
            private String tooftype;
            /**
             * @ParameterActivity.java:238
             */
            private String doornum;
            /**
             * @ParameterActivity.java:236
             */
            private String inductionluggage;
            /**
             * @ParameterActivity.java:234
             */
            private String luggageopenmode;
            /**
             * @ParameterActivity.java:232
             */
            private String luggagemode;
            /**
             * @ParameterActivity.java:230
             */
            private String luggagevolume;
            /**
             * @ParameterActivity.java:228
             */
            private String departureangle;
            /**
             * @ParameterActivity.java:226
             */
            private String approachangle;
            /**
             * @ParameterActivity.java:224
             */
            private String mingroundclearance;
            /**
             * @ParameterActivity.java:222
             */
            private String fullweight;
            /**
             * @ParameterActivity.java:220
             */
            private String weight;
            /**
             * @ParameterActivity.java:218
             */
            private String reartrack;
            /**
             * @ParameterActivity.java:216
             */
            private String fronttrack;
            /**
             * @ParameterActivity.java:214
             */
            private String wheelbase;
            /**
             * @ParameterActivity.java:212
             */
            private String height;
            /**
             * @ParameterActivity.java:210
             */
            private String width;
            /**
             * @ParameterActivity.java:208
             */
            private String len;
            /**
             * @ParameterActivity.java:204
             */
            private String color;

            public String getSportpackage() {
                return sportpackage;
            }

            public void setSportpackage(String sportpackage) {
                this.sportpackage = sportpackage;
            }

            public String getRoofluggagerack() {
                return roofluggagerack;
            }

            public void setRoofluggagerack(String roofluggagerack) {
                this.roofluggagerack = roofluggagerack;
            }

            public String getHoodtype() {
                return hoodtype;
            }

            public void setHoodtype(String hoodtype) {
                this.hoodtype = hoodtype;
            }

            public String getTooftype() {
                return tooftype;
            }

            public void setTooftype(String tooftype) {
                this.tooftype = tooftype;
            }

            public String getDoornum() {
                return doornum;
            }

            public void setDoornum(String doornum) {
                this.doornum = doornum;
            }

            public String getInductionluggage() {
                return inductionluggage;
            }

            public void setInductionluggage(String inductionluggage) {
                this.inductionluggage = inductionluggage;
            }

            public String getLuggageopenmode() {
                return luggageopenmode;
            }

            public void setLuggageopenmode(String luggageopenmode) {
                this.luggageopenmode = luggageopenmode;
            }

            public String getLuggagemode() {
                return luggagemode;
            }

            public void setLuggagemode(String luggagemode) {
                this.luggagemode = luggagemode;
            }

            public String getLuggagevolume() {
                return luggagevolume;
            }

            public void setLuggagevolume(String luggagevolume) {
                this.luggagevolume = luggagevolume;
            }

            public String getDepartureangle() {
                return departureangle;
            }

            public void setDepartureangle(String departureangle) {
                this.departureangle = departureangle;
            }

            public String getApproachangle() {
                return approachangle;
            }

            public void setApproachangle(String approachangle) {
                this.approachangle = approachangle;
            }

            public String getMingroundclearance() {
                return mingroundclearance;
            }

            public void setMingroundclearance(String mingroundclearance) {
                this.mingroundclearance = mingroundclearance;
            }

            public String getFullweight() {
                return fullweight;
            }

            public void setFullweight(String fullweight) {
                this.fullweight = fullweight;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getReartrack() {
                return reartrack;
            }

            public void setReartrack(String reartrack) {
                this.reartrack = reartrack;
            }

            public String getFronttrack() {
                return fronttrack;
            }

            public void setFronttrack(String fronttrack) {
                this.fronttrack = fronttrack;
            }

            public String getWheelbase() {
                return wheelbase;
            }

            public void setWheelbase(String wheelbase) {
                this.wheelbase = wheelbase;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getLen() {
                return len;
            }

            public void setLen(String len) {
                this.len = len;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        public static class BasicBean {

            /**
             * @ParameterActivity.java:200
             */
            private String seatnum;
            /**
             * @ParameterActivity.java:198
             */
            private String maxspeed;
            /**
             * @ParameterActivity.java:196
             */
            private String testaccelerationtime100;
            /**
             * @ParameterActivity.java:194
             */
            private String officialaccelerationtime100;
            /**
             * @ParameterActivity.java:192
             */
            private String userfuelconsumption;
            /**
             * @ParameterActivity.java:190
             */
            private String comfuelconsumption;
            /**
             * @ParameterActivity.java:188
             */
            private String gearbox;
            /**
             * @ParameterActivity.java:186
             */
            private String displacement;
            /**
             * @ParameterActivity.java:184
             */
            private String vechiletax;
            /**
             * @ParameterActivity.java:182
             */
            private String warrantypolicy;
            /**
             * @ParameterActivity.java:174
             */
            private String saleprice;
            /**
             * @ParameterActivity.java:163
             */
            private String price;

            public String getSeatnum() {
                return seatnum;
            }

            public void setSeatnum(String seatnum) {
                this.seatnum = seatnum;
            }

            public String getMaxspeed() {
                return maxspeed;
            }

            public void setMaxspeed(String maxspeed) {
                this.maxspeed = maxspeed;
            }

            public String getTestaccelerationtime100() {
                return testaccelerationtime100;
            }

            public void setTestaccelerationtime100(String testaccelerationtime100) {
                this.testaccelerationtime100 = testaccelerationtime100;
            }

            public String getOfficialaccelerationtime100() {
                return officialaccelerationtime100;
            }

            public void setOfficialaccelerationtime100(String officialaccelerationtime100) {
                this.officialaccelerationtime100 = officialaccelerationtime100;
            }

            public String getUserfuelconsumption() {
                return userfuelconsumption;
            }

            public void setUserfuelconsumption(String userfuelconsumption) {
                this.userfuelconsumption = userfuelconsumption;
            }

            public String getComfuelconsumption() {
                return comfuelconsumption;
            }

            public void setComfuelconsumption(String comfuelconsumption) {
                this.comfuelconsumption = comfuelconsumption;
            }

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getVechiletax() {
                return vechiletax;
            }

            public void setVechiletax(String vechiletax) {
                this.vechiletax = vechiletax;
            }

            public String getWarrantypolicy() {
                return warrantypolicy;
            }

            public void setWarrantypolicy(String warrantypolicy) {
                this.warrantypolicy = warrantypolicy;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public void setSaleprice(String saleprice) {
                this.saleprice = saleprice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
